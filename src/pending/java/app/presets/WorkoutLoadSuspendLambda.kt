package app.presets

import app.flow.transform.FeatureStarter
import app.bravetia.BraveTiaParams

class WorkoutLoadSuspendLambda(
    val viewModel: PresetListViewModel,
    val workout: BraveTiaParams,
    val kind: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                (viewModel.useCases.workoutStarter as FeatureStarter).start(workout)
                // Navigation to the timer happens only after start returns.
                viewModel.sendRoute(FullscreenTimerScreen)
            }
            else -> {
                // Kind 1 hands a kind-0 copy, with the same viewModel and workout, to the
                // notifications permission delegate.
                viewModel.notificationsPermissionDelegate.ensurePermission(WorkoutLoadSuspendLambda(viewModel, workout, 0))
            }
        }
    }
}
