/*
 * Wraps one of seven composable calls in a two-argument function that a Composer invokes: the id
 * field picks which call runs, $content carries its one argument and $changed its change flags.
 * The second argument is unboxed as an Integer and dropped, so callers must still pass one. Each
 * branch returns Unit.
 */
package animation;

import app.interval.util.AppUtils;
import app.interval.util.ComposeUtilsKt;
import app.history.HistoryViewModel;
import app.presets.PresetListViewModel;
import app.preset3.PresetViewModel;
import app.ui.compose.QuitState;
import app.ui.utils.UiUtils;
import app.compose2.TimerDialogContentKt;
import app.ui.util2.ContextUtils;

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel;

import compose.modifier.Modifier2;

import runtime.ComposeNodeOps;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import foundation.BoxLayout;

public final class ContentLambda implements Function2 {
    public final int $r8$classId;
    public final int $changed;
    public final Object $content;

    /**
     * General constructor: the third argument is the id and the second is stored as $changed; ids
     * of 6 and above, and negative ids, all reach the last branch.
     */
    public ContentLambda(Object obj, int i10, int i11) {
        this.$r8$classId = i11;
        this.$content = obj;
        this.$changed = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the lowest flag bit before conversion, so a stored 6 is passed on
                // as changedFlags(7), and 7 stays 7.
                AppUtils.DeleteWorkoutDialog((FinishViewModel) this.$content, composer, ComposeNodeOps.changedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, Box gets the fixed changedFlags(1) and receives
                // $changed unchanged as a separate fourth argument.
                BoxLayout.Box((Modifier2) this.$content, composer2, ComposeNodeOps.changedFlags(1), this.$changed);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeUtilsKt.QuitDialog((QuitState) this.$content, composer3, ComposeNodeOps.changedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeUtilsKt.DeleteConfirmationDialog((PresetListViewModel) this.$content, composer4, ComposeNodeOps.changedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                UiUtils.RemoveDialogHost((HistoryViewModel) this.$content, composer5, ComposeNodeOps.changedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                TimerDialogContentKt.showTimeLabel((String) this.$content, composer6, ComposeNodeOps.changedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContextUtils.PresetContent((PresetViewModel) this.$content, composer7, ComposeNodeOps.changedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Passing a value typed as Modifier2 selects this more specific overload, which fixes the id
     * at 1, stores the third argument as $changed and ignores the second.
     */
    public ContentLambda(Modifier2 modifier2, int i10, int i11) {
        this.$r8$classId = 1;
        this.$content = modifier2;
        this.$changed = i11;
    }
}
