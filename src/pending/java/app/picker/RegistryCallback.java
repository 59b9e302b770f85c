/*
 * Routes five composables through one Function2. Each constructor fixes caseId at a value from 0
 * to 4 and stores its arguments in the shared primary, enabled, callback and state fields. invoke
 * switches on caseId, casts those fields back, and calls the matching composable, passing the
 * composer it received as the first argument. The fields are final, so an instance always calls
 * the same composable.
 */
package app.picker;

import app.settings3.ActionButtonKt;
import app.settings4.CommonUtilsKt;
import app.settings.ColorRole;
import app.feedback.response.ResponseComposablesKt;
import app.feedback.response.SurveyResponse;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.BottomSheetComposablesKt;
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves five composables. The constructor chosen sets caseId, and the meaning of the
 * fields depends on that case.
 */
public final class RegistryCallback implements Function2 {
    /**
     * Each constructor sets exactly one of the values 0 to 4. invoke reads this value on every
     * call.
     */
    public final int caseId;
    /**
     * The type of the first argument of the target composable depends on the case. It is a Config,
     * a String, a Function0, a SurveyResponse or a ColorRole for cases 0 to 4 in turn.
     */
    public final Object primary;
    public final boolean enabled;
    public final Object callback;
    public final Object state;

    public final Object invoke(Object obj, Object obj2) {
        // In cases 0 to 3, state holds the modifier. In case 4 it holds a String, and in case 1
        // callback holds a String, so a mismatched field makes the cast throw.
        switch (caseId) {
            // Each target takes its arguments in a different order, so every case rearranges the
            // shared fields to match its own signature.
            case 0 -> {
                ((Number) obj2).intValue();
                BottomSheetComposablesKt.PresetOptionsContent((PresetOptionsBottomSheet.Config) primary, (w0.t_2) state, enabled, (Function1) callback, (k0.p_2) obj, k0.A_2.w(1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((Number) obj2).intValue();
                // TimeInfo receives primary and then callback as its two Strings, followed by
                // enabled and the modifier.
                BottomSheetComposablesKt.TimeInfo((String) primary, (String) callback, enabled, (w0.t_2) state, (k0.p_2) obj, k0.A_2.w(1));
                return Unit.INSTANCE;
            }
            case 2 -> {
                ((Number) obj2).intValue();
                // ActionButton gets the modifier before callback, and enabled comes last.
                ActionButtonKt.ActionButton((Function0) primary, (w0.t_2) state, (Function1) callback, enabled, (k0.p_2) obj, k0.A_2.w(1));
                return Unit.INSTANCE;
            }
            case 3 -> {
                ((Number) obj2).intValue();
                // This flag is fixed at 385 (384 | 1), while every other case passes 1.
                ResponseComposablesKt.ResponseItem((SurveyResponse) primary, enabled, (w0.t_2) state, (Function1) callback, (k0.p_2) obj, k0.A_2.w(385));
                return Unit.INSTANCE;
            }
            // Only case 4 reaches this branch, because the constructors set nothing else.
            default -> {
                ((Number) obj2).intValue();
                // ColorSelectionItem takes state, cast to String, as its fourth argument.
                CommonUtilsKt.ColorSelectionItem((ColorRole) primary, enabled, (Function1) callback, (String) state, (k0.p_2) obj, k0.A_2.w(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects case 4. The trailing int is not stored, so invoke uses its fixed flag constant
     * instead.
     */
    public RegistryCallback(ColorRole primary, boolean enabled, Function1 callback, String state, int changed) {
        this.caseId = 4;
        this.primary = primary;
        this.enabled = enabled;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Selects case 0, which is used with PresetOptionsContent.
     */
    public RegistryCallback(PresetOptionsBottomSheet.Config primary, w0.t_2 state, boolean enabled, Function1 callback, int changed) {
        this.caseId = 0;
        this.primary = primary;
        this.state = state;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * Selects case 1. Here the callback field receives the second String.
     */
    public RegistryCallback(String primary, String callback, boolean enabled, w0.t_2 state, int changed) {
        this.caseId = 1;
        this.primary = primary;
        this.callback = callback;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * Selects case 2, which is used with ActionButton.
     */
    public RegistryCallback(Function0 primary, w0.t_2 state, Function1 callback, boolean enabled, int changed) {
        this.caseId = 2;
        this.primary = primary;
        this.state = state;
        this.callback = callback;
        this.enabled = enabled;
    }

    /**
     * Selects case 3, whose invoke path passes the flag 385.
     */
    public RegistryCallback(SurveyResponse primary, boolean enabled, w0.t_2 state, Function1 callback, int changed) {
        this.caseId = 3;
        this.primary = primary;
        this.enabled = enabled;
        this.state = state;
        this.callback = callback;
    }
}
