/*
 * Starts a workout in two steps chosen by kind. Kind 1 wraps a kind-0 copy of itself in the
 * notifications permission delegate. Kind 0 creates and starts the timer, then routes to the
 * fullscreen timer screen.
 */
package app.presets

import app.bravetia.BraveTiaParams

class WorkoutLoadSuspendLambda(
    val viewModel: PresetListViewModel,
    val workout: BraveTiaParams,
    val kind: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                viewModel.useCases.createAndStartTimerUseCase.start(workout)
                viewModel.sendRoute(FullscreenTimerScreen.INSTANCE)
            }
            else -> {
                viewModel.notificationsPermissionDelegate.collectWithScope2(WorkoutLoadSuspendLambda(viewModel, workout, 0))
            }
        }
    }
}
