/*
 * Passes timer models downstream only while the owner's timer is not in the finished state; the
 * state is read again at every emission, so models arriving after it finishes are dropped.
 */
package app.timer.ui4

import app.timer.phase.TimerStateFinished
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.FlowCollector

internal class RingtoneFilterCollector(
    private val downstream: FlowCollector<TimerModel>,
    private val owner: TimerViewModel,
) : FlowCollector<TimerModel> {

    override suspend fun emit(value: TimerModel) {
        if (owner.timer.currentState !is TimerStateFinished) {
            downstream.emit(value)
        }
    }
}
