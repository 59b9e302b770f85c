/*
 * Composable content lambda for the workout detail view model. When invoked with a composer, it
 * renders the exercise detail screen for variant 0 and the remove-exercise dialog for any other
 * variant.
 */
package app.session;

import app.interval.util.AppUtils;
import app.workout.detail.WorkoutDetailViewModel;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final int variant;
    public final WorkoutDetailViewModel viewModel;

    public ContentInvoker(WorkoutDetailViewModel viewModel, int flags, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        p_2 composer = (p_2) p0;
        switch (variant) {
            case 0:
                // The second argument is never read, and both branches pass A_2.w(1) as the
                // changed value.
                int changed = A_2.w(1);
                AppUtils.ExerciseDetailScreen(this.viewModel, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = A_2.w(1);
                AppUtils.RemoveExerciseDialog(this.viewModel, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
