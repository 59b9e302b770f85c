/*
 * Replays one of two composable calls, fixed by the constructor used: the first sets caseId 0 and
 * calls BottomSheetComposablesKt.OptionItem, the second sets caseId 1 and calls
 * UiHelpersKt.ToggleSwitch. Fields are shared between the cases, so $subtitle holds a String or a
 * FocusSubscriber and $onAction holds a Function0 or a ToggleCallback.
 */
package app.picker;

import focus.FocusSubscriber;
import toggle.ToggleCallback;
import app.timer.coroutines.UiHelpersKt;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.BottomSheetComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetTextDispatchLambda implements Function2 {
    public final int caseId;
    /**
     * Case 0 passes $titleRes as is and sets bit 0 of $$changed before k0.A_2.w; case 1 does the
     * reverse, so a stored 2 in $titleRes reaches k0.A_2.w as 3.
     */
    public final int $titleRes;
    public final int $$changed;
    public final Object $subtitle;
    public final Object $onAction;
    public final w0.t_2 $modifier;
    public final boolean $enabled;
    public final boolean $visible;

    public SheetTextDispatchLambda(int titleRes, int changed, String subtitle, Function0 onAction, w0.t_2 modifier, boolean enabled, boolean visible) {
        caseId = 0;
        $titleRes = titleRes;
        $$changed = changed;
        $subtitle = subtitle;
        $onAction = onAction;
        $modifier = modifier;
        $enabled = enabled;
        $visible = visible;
    }

    public SheetTextDispatchLambda(boolean enabled, w0.t_2 modifier, boolean visible, FocusSubscriber focusSubscriber, ToggleCallback toggleCallback, int titleRes, int changed) {
        caseId = 1;
        $enabled = enabled;
        $modifier = modifier;
        $visible = visible;
        $subtitle = focusSubscriber;
        $onAction = toggleCallback;
        $titleRes = titleRes;
        $$changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0 -> {
                ((Number) obj2).intValue();
                // OptionItem takes the composer fourth, ahead of the action, modifier and flags.
                BottomSheetComposablesKt.OptionItem($titleRes, k0.A_2.w($$changed | 1), (String) $subtitle, (k0.p_2) obj, (Function0) $onAction, $modifier, $enabled, $visible);
                return Unit.INSTANCE;
            }
            default -> {
                ((Number) obj2).intValue();
                UiHelpersKt.ToggleSwitch($enabled, $modifier, $visible, (FocusSubscriber) $subtitle, (ToggleCallback) $onAction, (k0.p_2) obj, k0.A_2.w($titleRes | 1), $$changed);
                return Unit.INSTANCE;
            }
        }
    }
}
