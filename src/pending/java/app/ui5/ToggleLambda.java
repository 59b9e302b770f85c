/*
 * Replays a Switch call with a captured checked value, change callback and modifier each time it
 * is invoked with a Composer.
 */
package app.ui5;

import app.runtime.ComposeNodeOps;
import app.runtime.Composer;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Delegates to MaterialSwitchKt.Switch(checked, onCheckedChange, modifier, ...).
 */
public final class ToggleLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier2 modifier;
    /**
     * The only flag field; no defaults mask is kept, so Switch receives just one mask after the
     * composer.
     */
    public final int changedFlags;

    public ToggleLambda(
            boolean checked,
            Function1 onCheckedChange,
            Modifier2 modifier,
            int changedFlags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer)obj;
        ((Number) obj2).intValue();
        // For changedFlags 6 the value handed in is 7, since bit 0 is forced on.
        int $dirty = ComposeNodeOps.updateChangedFlags(changedFlags | 1);
        MaterialSwitchKt.Switch(
                checked, onCheckedChange,
                modifier, (Composer) composer, $dirty);
        return Unit.INSTANCE;
    }
}
