/*
 * Holds captured arguments for two composables that take a modifier, a long color and a changed
 * mask. switchIndex 0 calls the LabelRenderer's showStatus with a label; any other value draws a
 * weekday day cell with a loading config and a click handler. target and argument are untyped and
 * recast in invoke, so each constructor stores the types its branch expects.
 */
package app.composables;

import app.calendar4.LoadingConfig;
import app.calendar4.WeekdaySelectorKt;
import app.compose.ComposeContext;
import app.compose.ComposeNodeOps;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExerciseComposableLambda implements Function2 {

    public final int switchIndex;

    public final Object target;

    public final Object argument;

    public final Modifier2 modifier;

    /**
     * Color value forwarded without change to either target.
     */
    public final long color;

    public final int changed;

    public ExerciseComposableLambda(LabelRenderer renderer, String label, Modifier2 modifier, long color, int changed) {
        this.switchIndex = 0;
        this.target = renderer;
        this.argument = label;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    /**
     * Fixes index 1. The loading config goes into target and onClick into argument, the reverse of
     * the other constructor's roles.
     */
    public ExerciseComposableLambda(Modifier2 modifier, long color, LoadingConfig loadingConfig, Function0 onClick, int changed) {
        this.switchIndex = 1;
        this.modifier = modifier;
        this.color = color;
        this.target = loadingConfig;
        this.argument = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.switchIndex;
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) changedArg).getClass();
        // In both branches the stored changed value gets bit 0 set before updateChangedFlags.
        switch (index) {
            case 0:
                ((LabelRenderer) this.target).showStatus((String) this.argument, this.modifier, this.color, composer, ComposeNodeOps.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any index other than 0 lands here, so target must hold a LoadingConfig.
            default:
                WeekdaySelectorKt.dayCell(this.modifier, this.color, (LoadingConfig) this.target, (Function0) this.argument, composer, ComposeNodeOps.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
