/*
 * Applies one upstream value to the view model: SUB_TIMER stores it as the current timer model,
 * and any other kind casts it to a phase and ticks the presenter with the timer's remaining time.
 */
package app.timer.ui4

import app.timer.steps.TimerModel
import app.timer.phase.TimerPhase

internal class TimerStateUpdater(
    private val owner: TimerViewModel,
    private val kind: Int,
) {
    suspend operator fun invoke(value: Any?) {
        if (kind == TimerViewModel.SUB_TIMER) {
            owner.currentTimerModel = value as TimerModel
        } else {
            val phase = value as TimerPhase
            owner.uiStateHolder.tick(
                timerPhase = phase,
                remainingDuration = owner.timer.getRemainingTime(),
            )
        }
    }
}
