/*
 * Restart function that captures DropdownMenu's arguments and replays the call with the Composer
 * passed as its first argument, ignoring the second.
 */
package app.ui4;

import app.onboarding.WindowConfig;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.lambdas.ComposableLambda;

import compose.modifier.Modifier2;

public final class ToggleLambda implements Function2 {
    public final ComposableLambda $content;
    public final boolean $expanded;
    public final Function0 $onDismissRequest;
    public final Modifier2 $properties;
    public final long $shape;
    public final WindowConfig $shadowElevation;
    public final int $$changed;

    /**
     * The changed value is stored as given; the OR with 1 happens only at invoke time.
     */
    public ToggleLambda(boolean expanded, Function0 onDismissRequest, Modifier2 properties, long shape, WindowConfig shadowElevation, ComposableLambda content, int changed) {
        this.$expanded = expanded;
        this.$onDismissRequest = onDismissRequest;
        this.$properties = properties;
        this.$shape = shape;
        this.$shadowElevation = shadowElevation;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 of the captured flags is forced on before updateChangedFlags, so a captured 4
        // becomes 5. The other arguments follow the order Modifier2, long, WindowConfig, content,
        // which must match DropdownMenu's parameters.
        DropdownMenuKt.DropdownMenu(this.$expanded, this.$onDismissRequest, this.$properties, this.$shape, this.$shadowElevation, this.$content, (Composer) obj, ComposeNodeOps.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
