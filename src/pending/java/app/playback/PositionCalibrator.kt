/*
 * Passes each phase downstream, rebuilding only TimerStateFinished phases so their work and rest
 * totals come from owner.ticker or owner.segments. Duration, state, remainingDuration and progress
 * are copied from the input.
 */
package app.playback

import app.timer.phase.TimerPhase
import app.timer.phase.TimerStateFinished

/**
 * Fills in the total durations of finished states, taking the ticker's values when
 * they are positive and the segment defaults otherwise.
 */
internal class PositionCalibrator(
    private val downstream: Ic.l_2<Any?>,
    private val owner: WorkoutTimerProcessor,
) : Ic.l_2<TimerPhase> {
    override suspend fun emit(value: TimerPhase) {
        downstream.emit(calibrate(value))
    }

    private fun calibrate(state: TimerPhase): TimerPhase =
        if (state !is TimerStateFinished) {
            state
        } else {
            // The ticker value is taken only when Dc.b_2.c against 0L returns a positive result,
            // and rest follows the same rule below. Despite their names, totalSteps and
            // totalRounds hold the work and rest totals.
            val totalSteps = if (Dc.b_2.c(owner.ticker.workDuration, 0L) > 0) {
                Dc.b_2(owner.ticker.workDuration).a
            } else {
                owner.segments.defaultWorkDuration.value.a
            }
            val totalRounds = if (Dc.b_2.c(owner.ticker.restDuration, 0L) > 0) {
                Dc.b_2(owner.ticker.restDuration).a
            } else {
                owner.segments.defaultRestDuration.value.a
            }
            TimerStateFinished(
                duration = state.duration,
                state = state.state,
                remainingDuration = state.remainingDuration,
                progress = state.progress,
                totalWorkDuration = totalSteps,
                totalRestDuration = totalRounds,
            )
        }
}
