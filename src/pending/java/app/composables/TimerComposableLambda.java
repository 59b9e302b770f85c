/*
 * Holds captured arguments for two composables that take a modifier, a long color, a label and two
 * masks. Index 0 calls the LabelRenderer's showDuration; any other index draws a ProTag with a
 * click callback. Both get changed with bit 0 set and run through updateChangedFlags, plus
 * defaultFlags unchanged.
 */
package app.composables;

import app.compose.ComposeContext;
import app.compose.ComposeNodeOps;
import app.settings3.ProTagKt;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimerComposableLambda implements Function2 {
    public final int switchIndex;

    /**
     * LabelRenderer for index 0, a Function0 click handler otherwise; recast in invoke.
     */
    public final Object target;

    public final String label;

    public final Modifier2 modifier;

    public final long color;

    public final int changed;

    /**
     * Second mask, forwarded unchanged to both targets.
     */
    public final int defaultFlags;

    public TimerComposableLambda(LabelRenderer renderer, String label, Modifier2 modifier, long color, int changed, int defaultFlags) {
        this.switchIndex = 0;
        this.target = renderer;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public TimerComposableLambda(Modifier2 modifier, long color, Function0 onClick, String label, int changed, int defaultFlags) {
        this.switchIndex = 1;
        this.modifier = modifier;
        this.color = color;
        this.target = onClick;
        this.label = label;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.switchIndex;
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) changedArg).getClass();
        switch (index) {
            // changed with bit 0 set, for example 2 becomes 3, is updated before both calls.
            case 0:
                ((LabelRenderer) this.target).showDuration(this.label, this.modifier,
                        this.color, composer, ComposeNodeOps.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
            default:
                ProTagKt.ProTag(this.modifier, this.color, (Function0) this.target, this.label,
                        composer, ComposeNodeOps.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
