/*
 * Loads the item's workout by id and sends a navigation route for it; both methods return without
 * routing when the lookup gives null.
 */
package app.history

import app.analytics2.logEvent
import app.calendar2.WorkoutItem
import app.presets.SwitchLambda

class OpenWorkoutAction(
    private val viewModel: HistoryViewModel,
    private val item: WorkoutItem
) {

    suspend fun openFullscreen() {
        val workout = viewModel.useCases.getWorkoutByIdUseCase.getWorkout(item.id) ?: return
        val braveTia = workout.braveTia
        // Without braveTia the workout opens full screen and an analytics event is logged;
        // otherwise the route uses braveTia's id and nothing is logged.
        if (braveTia == null) {
            viewModel.analytics.logEvent("WorkoutFullscreenShow", SwitchLambda(26))
            viewModel.sendRoute(WorkoutRoute(workout))
        } else {
            viewModel.sendRoute(IndexRoute(braveTia.id))
        }
    }

    suspend fun openNote() {
        val workout = viewModel.useCases.getWorkoutByIdUseCase.getWorkout(item.id) ?: return
        viewModel.sendRoute(WorkoutNoteRoute(workout))
    }
}
