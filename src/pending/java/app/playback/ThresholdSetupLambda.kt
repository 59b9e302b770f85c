package app.playback

import app.timer.phase.TimerPhase
import kotlin.jvm.internal.Ref

internal class ThresholdSetupLambda(
    private val collector: Ic.k<TimerPhase>,
    private val owner: WorkoutTimerProcessor,
) : suspend (Ic.l_2<Any?>) -> Unit {
    /**
     * Each invocation builds its own latest holder and five windows (5 down to 1 SECONDS), passed
     * to ThresholdStateEmitter in the order it checks them.
     */
    override suspend fun invoke(downstream: Ic.l_2<Any?>) {
        val latest = Ref.ObjectRef<TimerPhase?>()
        val fiveSecondBucket = WorkoutTimerProcessor.TickWindow(mc.c_2.e0(5, Dc.d_2.SECONDS))
        val fourSecondBucket = WorkoutTimerProcessor.TickWindow(mc.c_2.e0(4, Dc.d_2.SECONDS))
        val threeSecondBucket = WorkoutTimerProcessor.TickWindow(mc.c_2.e0(3, Dc.d_2.SECONDS))
        val twoSecondBucket = WorkoutTimerProcessor.TickWindow(mc.c_2.e0(2, Dc.d_2.SECONDS))
        val oneSecondBucket = WorkoutTimerProcessor.TickWindow(mc.c_2.e0(1, Dc.d_2.SECONDS))
        val emitter = ThresholdStateEmitter(owner, latest, downstream, fiveSecondBucket, fourSecondBucket, threeSecondBucket, twoSecondBucket, oneSecondBucket)
        collector.b(emitter)
    }
}
