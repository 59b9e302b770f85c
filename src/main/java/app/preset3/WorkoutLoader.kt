/*
 * Starts a workout from the owner's preset. It builds BraveTiaParams from the preset id, the
 * initial timer model's braveTia value and the preset's exercises. The timer is created and
 * Dismiss is routed only inside the innermost block, after both permission delegates have run
 * their collectWithScope calls.
 */
package app.preset3

import app.bravetia.BraveTiaParams
import app.timer.steps.TimerModel

internal class WorkoutLoader(
    private val owner: PresetViewModel
) {
    suspend fun load() {
        val params = with(owner) {
            BraveTiaParams(
                preset.id,
                TimerModel.INITIAL.braveTia,
                preset.exercises
            )
        }

        owner.exactAlarmsPermissionDelegate.collectWithScope {
            owner.notificationsPermissionDelegate.collectWithScope2 {
                owner.useCases.createAndStartTimerUseCase(params)
                owner.sendRoute(Dismiss)
            }
        }
    }
}
