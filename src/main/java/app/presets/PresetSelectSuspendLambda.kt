/*
 * Handles picking a preset from the list. It finds the preset among the view model's loaded
 * presets and checks whether its workout may start. When access is blocked, it routes to a
 * subscription screen. Otherwise it hands a kind-1 WorkoutLoadSuspendLambda to the exact-alarm
 * permission delegate, and that lambda passes through the notifications permission step before the
 * timer starts.
 */
package app.presets

import kotlinx.coroutines.CoroutineScope
import app.time2.Blocked
import app.time2.WorkoutAccessInput
import app.time2.WorkoutAccessProvider
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import app.bravetia.BraveTiaParams
import app.timer.steps.TimerModel
import app.flags.DefaultPlacementResolver
import app.flags.SubscriptionPlacement

class PresetSelectSuspendLambda(
    val viewModel: PresetListViewModel,
    val presetId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Entries that are not DomainPreset are skipped, and first throws NoSuchElementException
        // if no preset has this id.
        val preset = viewModel.presets.filterIsInstance<DomainPreset>().first { it.id == presetId }
        val access = (viewModel.workoutAccessProvider as WorkoutAccessProvider).evaluate(WorkoutAccessInput(preset.exercises, preset.imported))
        // Blocked access ends the method after routing to a placement built from the
        // start-constructor source, the exercise count and the imported flag, so the workout never
        // starts.
        if (access == Blocked) {
            viewModel.sendRoute(
                Subscription(
                    (viewModel.subscriptionPlacementResolver as DefaultPlacementResolver).resolvePlacement(
                        SubscriptionPlacement.START_CONSTRUCTOR_FROM_BSH,
                        preset.exercises.size,
                        preset.imported
                    )
                )
            )
            return
        }
        val id = preset.id
        // The timer params pair the preset id and exercises with the braveTia value of the initial
        // timer model.
        viewModel.exactAlarmsPermissionDelegate.collectWithScope(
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
