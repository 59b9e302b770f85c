/*
 * Restart function that captures the arguments of DropdownMenuPopup and replays the call with the
 * Composer it receives, ignoring its second argument.
 */
package app.ui4;

import app.onboarding.WindowConfig;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.lambdas.ComposableLambda;

public final class EnabledLambda implements Function2 {
    public final ComposableLambda $content;
    public final boolean $expanded;
    public final Function0 $onDismissRequest;
    public final WindowConfig $shadowElevation;
    public final long $tonalElevation;
    public final int $$changed;

    public EnabledLambda(boolean expanded, Function0 onDismissRequest, long tonalElevation, WindowConfig windowConfig, ComposableLambda composableLambda, int changed) {
        this.$expanded = expanded;
        this.$onDismissRequest = onDismissRequest;
        this.$tonalElevation = tonalElevation;
        this.$shadowElevation = windowConfig;
        this.$content = composableLambda;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The captured flags are ORed with 1 before updateChangedFlags, so bit 0 is always set;
        // for example, a captured 6 becomes 7. The long argument comes before the WindowConfig
        // here, which must match DropdownMenuPopup's parameter order.
        DropdownMenuKt.DropdownMenuPopup(this.$expanded, this.$onDismissRequest, this.$tonalElevation, this.$shadowElevation, this.$content, (Composer) obj, ComposeNodeOps.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
