/*
 * Drops finished-state phases and passes every other phase downstream unchanged, so the downstream
 * collector never receives a TimerStateFinished value.
 */
package app.timer.ui4

import app.timer.phase.TimerPhase
import app.timer.phase.TimerStateFinished
import kotlinx.coroutines.flow.FlowCollector

internal class TimerEventFilter(
    private val downstream: FlowCollector<TimerPhase>,
) : FlowCollector<TimerPhase> {

    override suspend fun emit(value: TimerPhase) {
        if (value !is TimerStateFinished) downstream.emit(value)
    }
}
