/*
 * Adapts two composable calls to a Composer-driven two-argument function, with the id fixed by
 * whichever constructor built the instance. Variant 0 shows an animated note and variant 1 an
 * options bottom sheet; the boolean flag reaches both. Each call unboxes and drops the Integer
 * argument and returns Unit.
 */
package animation;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsBottomSheet;
import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsBottomSheetKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Two variants share the fields. In variant 0, $state is a LabelPopupState and $viewState a Modifier.
 * In variant 1, $state is a Config and $viewState a Function1.
 */
public final class SettingsSheetLambda implements Function2 {
    public final boolean $builder;
    public final int $r8$classId;
    public final Object $state;
    public final Object $viewState;

    /**
     * The trailing int is ignored, so the change flags for this variant never depend on it.
     */
    public SettingsSheetLambda(boolean z10, LabelPopupState viewState, Modifier modifier2, int i10) {
        this.$r8$classId = 0;
        this.$builder = z10;
        this.$state = viewState;
        this.$viewState = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags are fixed at updateChangedFlags(433), the result of 432 | 1, whatever the
                // caller passed.
                NoteVisibilityKt.AnimatedNote(this.$builder, (LabelPopupState) this.$state, (Modifier) this.$viewState, composer, RecomposeScopeImplKt.updateChangedFlags(432 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any id other than 0 takes this branch, but only the second constructor sets one,
                // always to 1. It passes updateChangedFlags(1) whatever the caller's state.
                SettingsOptionsBottomSheetKt.OptionsSheet((SettingsOptionsBottomSheet.Config) this.$state, this.$builder, (Function1) this.$viewState, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * As in the first constructor, the final int is not stored.
     */
    public SettingsSheetLambda(SettingsOptionsBottomSheet.Config config, boolean z10, Function1 function1, int i10) {
        this.$r8$classId = 1;
        this.$state = config;
        this.$builder = z10;
        this.$viewState = function1;
    }
}
