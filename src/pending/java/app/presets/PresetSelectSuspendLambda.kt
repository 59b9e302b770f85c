package app.presets

import kotlinx.coroutines.CoroutineScope as z_2
import app.access.AccessLocked
import app.access.WorkoutAccessChecker
import app.mapping.toPresetExercises
import app.bravetia.BraveTiaParams
import app.timer.steps.TimerModel
import app.flags.DefaultPlacementResolver
import app.flags.SubscriptionPlacement

class PresetSelectSuspendLambda(
    val viewModel: PresetListViewModel,
    val presetId: Long
) : suspend (z_2) -> Unit {

    override suspend fun invoke(scope: z_2) {
        // first throws NoSuchElementException when no preset has this id.
        val preset = viewModel.presets.first { it.id == presetId }
        val access = (viewModel.workoutAccessProvider as WorkoutAccessChecker).evaluate(preset.toPresetExercises())
        // A locked workout opens the subscription route, with its placement resolved from the
        // exercise count and the imported flag, and nothing is started.
        if (access == AccessLocked) {
            viewModel.sendRoute(
                SubscriptionRoute(
                    (viewModel.subscriptionPlacementResolver as DefaultPlacementResolver).resolvePlacement(
                        SubscriptionPlacement.START_CONSTRUCTOR_FROM_BSH,
                        preset.exercises.size,
                        preset.imported
                    ),
                    null
                )
            )
            return
        }
        val id = preset.id
        // Starting goes through a chain: exact-alarm permission, then kind 1, then notification
        // permission, then kind 0, which starts the workout and opens the timer.
        viewModel.exactAlarmsPermissionDelegate.ensurePermission(
            WorkoutLoadSuspendLambda(
                viewModel,
                BraveTiaParams(
                    id,
                    TimerModel.INITIAL.braveTia,
                    preset.exercises
                ),
                1
            )
        )
    }
}
