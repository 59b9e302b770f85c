/*
 * One Function2 class that serves four composables with the same argument shape: a label, a
 * modifier, the composer and a changed mask. switchIndex picks the target when invoke runs: 0 is
 * the delete-dialog content, 1 the bottom-sheet subtitle, 2 the duration block, and any other
 * value the rest block. Each call gets the stored changed value with its lowest bit set, run
 * through updateChangedFlags.
 */
package app.composables;

import app.compose.ComposeContext;
import app.compose.ComposeNodeOps;
import app.toolbar.ExerciseTimerCardKt;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.BottomSheetComposablesKt;

import compose.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableLambda implements Function2 {
    public final int switchIndex;

    public final String label;

    public final Modifier2 modifier;

    public final int changed;

    public ButtonComposableLambda(String label, Modifier2 modifier, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.switchIndex;
        // The first argument must be a ComposeContext. The second is cast to Integer only to check
        // its type, and its value is never used.
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) changedArg).getClass();
        switch (index) {
            case 0:
                DeleteDialogState.DeleteDialogContent(ComposeNodeOps.updateChangedFlags(this.changed | 1), this.label, composer, this.modifier);
                break;
            case 1:
                BottomSheetComposablesKt.Subtitle(ComposeNodeOps.updateChangedFlags(this.changed | 1), this.label, composer, this.modifier);
                break;
            case 2:
                ExerciseTimerCardKt.durationBlock(ComposeNodeOps.updateChangedFlags(this.changed | 1), this.label, composer, this.modifier);
                break;
            // Reached for 3 and for every value outside 0 to 2, negatives included.
            default:
                ExerciseTimerCardKt.restBlock(ComposeNodeOps.updateChangedFlags(this.changed | 1), this.label, composer, this.modifier);
                break;
        }
        return Unit.INSTANCE;
    }
}
