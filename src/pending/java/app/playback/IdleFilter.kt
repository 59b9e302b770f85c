package app.playback

import app.timer.steps.TimerModel

internal class IdleFilter(
    private val downstream: Ic.l_2<Any?>,
    private val owner: WorkoutTimerProcessor,
) : Ic.l_2<Unit> {
    /**
     * Drops every signal while the model equals TimerModel.INITIAL; otherwise forwards it
     * unchanged.
     */
    override suspend fun emit(value: Unit) {
        if (owner.model != TimerModel.INITIAL) {
            downstream.emit(value)
        }
    }
}
