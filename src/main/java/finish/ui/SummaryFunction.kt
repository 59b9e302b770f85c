/*
 * Builds share data from the finished timer and passes it to the workout sharer: a resource string
 * formatted with the start time, plus the exercise list.
 */
package finish.ui

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import share.WorkoutShareData
import share.WorkoutSharer

class SummaryFunction(private val viewModel: FinishViewModel) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException if workoutSharer is any other implementation.
        val sharer = viewModel.workoutSharer as WorkoutSharer
        sharer.shareData(
            WorkoutShareData(
                sharer.application.getString(
                    2131952536,
                    sharer.timeFormatter.formatTime(viewModel.timerInfo.startTime.toLocalTime()),
                ),
                viewModel.timerInfo.exercises,
            ),
        )
    }
}
