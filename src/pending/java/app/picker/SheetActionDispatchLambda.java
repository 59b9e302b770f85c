/*
 * Replays one of three composable calls, picked by caseId: 0 calls
 * BottomSheetComposablesKt.SelectableTitle with value as a String, 1 calls
 * UiUtils.ProgressBarGroup with value as a ProgressCallback and callback as a SelectionCallback,
 * and any other id calls ExerciseScreenKt.AnimatedStateBody with value as a FeatureState. Each
 * passes the stored enabled flag, the composer argument and $$changed with bit 0 set, so 4 becomes
 * 5.
 */
package app.picker;

import app.exercise4.ExerciseScreenKt;
import app.model.FeatureState;
import progress.ProgressCallback;
import app.core2.SelectionCallback;
import app.ui.utils.UiUtils;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.BottomSheetComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetActionDispatchLambda implements Function2 {
    public final int caseId;
    public final Object value;
    public final boolean enabled;
    public final Object callback;
    public final int $$changed;

    /**
     * Takes caseId from the caller, so it serves case 0 or the default case; value and callback
     * must match that case's casts or invoke throws ClassCastException.
     */
    public SheetActionDispatchLambda(Object value, boolean enabled, w0.t_2 callback, int $changed, int caseId) {
        this.caseId = caseId;
        this.value = value;
        this.enabled = enabled;
        this.callback = callback;
        $$changed = $changed;
    }

    /**
     * Always builds case 1.
     */
    public SheetActionDispatchLambda(boolean c, ProgressCallback value, SelectionCallback callback, int $changed) {
        this.caseId = 1;
        this.enabled = c;
        this.value = value;
        this.callback = callback;
        $$changed = $changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0 -> {
                ((Number) obj2).intValue();
                BottomSheetComposablesKt.SelectableTitle((String) value, enabled, (w0.t_2) callback, (k0.p_2) obj, k0.A_2.w($$changed | 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((Number) obj2).intValue();
                UiUtils.ProgressBarGroup(enabled, (ProgressCallback) value, (SelectionCallback) callback, (k0.p_2) obj, k0.A_2.w($$changed | 1));
                return Unit.INSTANCE;
            }
            default -> {
                ((Number) obj2).intValue();
                ExerciseScreenKt.AnimatedStateBody((FeatureState) value, enabled, (w0.t_2) callback, (k0.p_2) obj, k0.A_2.w($$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
