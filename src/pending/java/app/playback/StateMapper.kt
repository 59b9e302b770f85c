package app.playback

internal class StateMapper(
    private val downstream: Ic.l_2<Any?>,
    private val owner: WorkoutTimerProcessor,
) : Ic.l_2<Unit> {
    /**
     * The Unit value is ignored; createState reads the model as it is at emit time.
     */
    override suspend fun emit(value: Unit) {
        downstream.emit(owner.createState(owner.model))
    }
}
