/*
 * Stateless composable lambda that renders ScreenContent with a fixed sample state: the WORK phase
 * numbered 1, a 20-second duration, 0.33 progress, the label "Work 1/3", animated numbers 50 shown
 * as "00:50" and 20 shown as "00:20", and a voice finish alert. When the low two bits of the int
 * in p1 equal 2 and the composer's F() returns true, it calls Z() and draws nothing.
 */
package app.ui2;

import app.finish.FinishAlertType;
import app.interval.util.AppUtils;
import app.ui5.AnimatedNumberInfo;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkPageContent implements Function2 {
    public static final WorkPageContent INSTANCE = new WorkPageContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        p_2 composer = (p_2) p0;
        int it = ((Number) p1).intValue();
        // It renders unless both conditions hold: with it = 2 and F() true it skips, while it = 0
        // or it = 3 always renders, because 3 & 3 is 3, not 2.
        if (((it & 3) != 2 || !((r_2) composer).F())) {
            x0_2 compositionLocal = u_2.a;
            Dc.a_2 durationCompanion = Dc.b_2.b;
            UiState state = new UiState(
                new ProgressInfo(
                        FocusStateListener.WORK,
                        1,
                        mc.c_2.e0(20, Dc.d_2.SECONDS),
                        false,
                        0.33F,
                        null
                ), "Work 1/3", new AnimatedNumberInfo(
                        50L,
                        "00:50"
                ), new AnimatedNumberInfo(
                        20L,
                        "00:20"
                ), null, FinishAlertType.VOICE, true
            );
            // The four optional arguments are null, and 0 is passed as the changed value.
            AppUtils.ScreenContent(state, null, null, null, null, composer, 0, 30);
            return Unit.INSTANCE;
        } else {
            ((r_2) composer).Z();
            return Unit.INSTANCE;
        }
    }
}
