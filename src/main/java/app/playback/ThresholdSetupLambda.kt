/*
 * Builds the state for one collection of the phase flow and then collects it: a holder for the
 * last seen phase and five tick windows of five down to one second, all handed to a
 * ThresholdStateEmitter that writes SpeechEvents to the given downstream collector.
 */
package app.playback

import app.timer.phase.TimerPhase
import app.timer.phase.SpeechEvent
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThresholdSetupLambda(
    private val collector: Flow<TimerPhase>,
    private val owner: WorkoutTimerProcessor,
) : suspend (FlowCollector<SpeechEvent>) -> Unit {
    override suspend fun invoke(downstream: FlowCollector<SpeechEvent>) {
        // This is created inside invoke, so each new collection starts with no remembered phase
        // and fresh windows.
        val latest = Ref.ObjectRef<TimerPhase?>()
        val fiveSecondBucket = WorkoutTimerProcessor.TickWindow(5.toDuration(DurationUnit.SECONDS))
        val fourSecondBucket = WorkoutTimerProcessor.TickWindow(4.toDuration(DurationUnit.SECONDS))
        val threeSecondBucket = WorkoutTimerProcessor.TickWindow(3.toDuration(DurationUnit.SECONDS))
        val twoSecondBucket = WorkoutTimerProcessor.TickWindow(2.toDuration(DurationUnit.SECONDS))
        val oneSecondBucket = WorkoutTimerProcessor.TickWindow(1.toDuration(DurationUnit.SECONDS))
        val emitter = ThresholdStateEmitter(owner, latest, downstream, fiveSecondBucket, fourSecondBucket, threeSecondBucket, twoSecondBucket, oneSecondBucket)
        collector.collect(emitter)
    }
}
