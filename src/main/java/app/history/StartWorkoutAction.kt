/*
 * Starts a timer for a stored workout unless access is blocked. invoke loads the workout,
 * returning quietly when it is absent, resolves its preset, then asks workoutAccessProvider about
 * its exercises and imported flag. A Blocked result routes to a subscription screen with a
 * placement resolved from the exercise count and imported flag; any other result builds
 * BraveTiaParams, starts the timer and routes to the timer screen.
 */
package app.history

import app.bravetia.BraveTiaParams
import app.flags.SubscriptionPlacement
import app.time2.Blocked
import app.time2.WorkoutAccessInput
import app.timer.feature.LaunchActivityResult as TimerRoute
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

class StartWorkoutAction(
    private val viewModel: HistoryViewModel,
    private val workoutId: Long
) {

    suspend operator fun invoke() {
        val useCases = viewModel.useCases
        val workout = useCases.getWorkoutByIdUseCase.getWorkout(workoutId) ?: return
        // A missing preset falls back to DomainPreset.Stub, so the workout can still start.
        val preset = useCases.getPresetByIdUseCase.findPreset(workout.presetId) ?: DomainPreset.Stub
        val transformedValue = WorkoutAccessInput(workout.exercises, workout.imported)
        if (viewModel.workoutAccessProvider.evaluate(transformedValue) is Blocked) {
            viewModel.sendRoute(
                SubscriptionRoute(viewModel.subscriptionPlacementResolver.resolvePlacement(
                    SubscriptionPlacement.START_CONSTRUCTOR_FROM_BSH,
                    workout.exercises.size,
                    workout.imported
                ))
            )
        } else {
            val params: BraveTiaParams = BraveTiaParams(
                preset.id,
                workout.braveTia,
                workout.exercises
            )
            // The timer is started from inside both permission delegates' blocks, exact alarms
            // outer and notifications inner, and the route is sent only after start returns.
            viewModel.exactAlarmsPermissionDelegate.collectWithScope {
                viewModel.notificationsPermissionDelegate.collectWithScope2 {
                    useCases.createAndStartTimerUseCase.start(params)
                    viewModel.sendRoute(TimerRoute)
                }
            }
        }
    }
}
