package app.lesson.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import Fc.C_2;

import animation2.GradientBox;

import app.compat.SpacingTokens;
import app.ui.utils.UiUtils;

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise;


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
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // When the low two bits of changedArg equal 2 and F() returns true, only Z() runs and
        // nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (this.expanded) {
                Composer impl = (Composer) composer;
                // Each branch opens f0 with its own key and closes it with q(false). Keep the keys
                // distinct and the pairs balanced.
                impl.startReplaceGroup(-133753355);
                UiUtils.ExerciseImage(this.exercise, null, impl, 0);
                impl.endReplaceGroup();
            } else {
                Composer impl = (Composer) composer;
                impl.startReplaceGroup(-133669004);
                // When collapsed, a gradient box is drawn in place of the image. It gets padding 5
                // and then SpacingTokens.spaceXs.
                Modifier modifier = androidx.compose.foundation.layout.e_2.d(Modifier.Companion, 1.0F);
                GradientBox.drawBox(C_2.t(androidx.compose.foundation.layout.d_2.i(modifier, 5), SpacingTokens.spaceXs), impl, 0);
                impl.endReplaceGroup();
            }
        }

        return Unit.INSTANCE;
    }
}
