/*
 * Draws the exercise image when expanded is true and a gradient box otherwise, unless the skip
 * test on the change flags succeeds, in which case it calls Z() and draws nothing.
 */
package app.lesson.ui;

import Fc.C_2;

import animation2.GradientBox;

import app.compat.SpacingTokens;
import app.ui.utils.UiUtils;

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise;

import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExerciseSection implements Function2 {

    public final boolean expanded;
    public final FeaturedExercise exercise;

    public ExerciseSection(boolean expanded, FeaturedExercise exercise) {
        this.expanded = expanded;
        this.exercise = exercise;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.p_2 composer = (k0.p_2) composerArg;
        k0.r_2 composerImpl;
        // Skips only when the low two bits of changedArg are 2 and F() is true: 6 & 3 = 2 leads to
        // the F() check, while 7 & 3 = 3 always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (k0.r_2) composer).F()) {
            composerImpl.Z();
        } else {
            x0_2 marker = k0.u_2.a;
            if (this.expanded) {
                k0.r_2 impl = (k0.r_2) composer;
                // Each branch opens a group with its own key and closes it with q(false); keep the
                // two keys distinct and each f0 matched by its q.
                impl.f0(-133753355);
                UiUtils.ExerciseImage(this.exercise, null, impl, 0);
                impl.q(false);
            } else {
                k0.r_2 impl = (k0.r_2) composer;
                impl.f0(-133669004);
                w0.t_2 modifier = androidx.compose.foundation.layout.e_2.d(w0.q_2.a, 1.0F);
                w1.g_2 dpCompanion = w1.h_2.b;
                GradientBox.drawBox(C_2.t(androidx.compose.foundation.layout.d_2.i(modifier, 5), SpacingTokens.spaceXs), impl, 0);
                impl.q(false);
            }
        }

        return Unit.INSTANCE;
    }
}
