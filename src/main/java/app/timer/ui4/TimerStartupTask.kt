/*
 * Runs one view-model action chosen by an integer kind from TimerViewModel's constants and returns
 * that action's result as Any?, which callers cast; any kind other than 1, 2 or 3 resets
 * ringtones.
 */
package app.timer.ui4


import app.timer.control.TimerControllerState
import app.timer.control.timerControllerEvents

internal class TimerStartupTask(
    private val owner: TimerViewModel,
    private val kind: Int,
) {

    suspend operator fun invoke(): Any? = when (kind) {

        // The timer is paused before it is deleted, and the controller event with false is emitted
        // only after deletion returns.
        TimerViewModel.SUB_PAUSE_DELETE -> {
            owner.useCases.pauseTimerUseCase()
            owner.analytics.requestData("TimerPrepareStateCloseClick") {}
            owner.useCases.deleteTimerUseCase()
            timerControllerEvents.emit(TimerControllerState(false))
        }

        TimerViewModel.SUB_NEXT -> {
            owner.useCases.goToNextTimerPhaseUseCase()
        }

        TimerViewModel.SUB_SYNC_PREFS -> {
            owner.settingsController.currentSettings()
        }

        else -> {
            /* SUB_RESET_RINGTONES → resetCorruptedRingtones() */
            owner.resetCorruptedRingtones()
        }
    }
}
