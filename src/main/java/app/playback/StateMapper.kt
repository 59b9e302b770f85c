/*
 * Replaces every Unit signal with a phase that owner.createState builds from the owner's model as
 * it stands at emit time.
 */
package app.playback

import kotlinx.coroutines.flow.FlowCollector
import app.timer.phase.TimerPhase

internal class StateMapper(
    private val downstream: FlowCollector<TimerPhase>,
    private val owner: WorkoutTimerProcessor,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(owner.createState(owner.model))
    }
}
