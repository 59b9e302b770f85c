/*
 * Passes each Unit signal downstream only while the owner's model differs from TimerModel.INITIAL,
 * and drops it otherwise.
 */
package app.playback

import kotlinx.coroutines.flow.FlowCollector

import app.timer.steps.TimerModel

internal class IdleFilter(
    private val downstream: FlowCollector<Unit>,
    private val owner: WorkoutTimerProcessor,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (owner.model != TimerModel.INITIAL) {
            downstream.emit(value)
        }
    }
}
