/*
 * Captures the arguments of one featured-exercise item and, whenever the two-argument callback is
 * invoked, replays them into AppUtils.FeaturedExerciseItem together with a fixed A_2.w(1) in place
 * of the incoming change flags.
 */
package app.lesson.ui;

import app.interval.util.AppUtils;

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise;

import k0.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExerciseContent implements Function2 {

    public final String title;
    public final FeaturedExercise exercise;
    /**
     * The three flags are passed to the item positionally as selected, enabled, visible, so
     * swapping constructor arguments changes which one takes effect without any error.
     */
    public final boolean selected;
    public final boolean enabled;
    public final boolean visible;
    public final w0.t_2 modifier;
    public final Function0 onClick;

    public ExerciseContent(String title, FeaturedExercise exercise, boolean selected, boolean enabled, boolean visible, w0.t_2 modifier, Function0 onClick, int changed) {
        this.title = title;
        this.exercise = exercise;
        this.selected = selected;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a k0.p_2 or this cast throws.
        k0.p_2 composer = (k0.p_2) composerArg;
        int changed = A_2.w(1);
        AppUtils.FeaturedExerciseItem(title, exercise, selected, enabled, visible, modifier, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
