package app.playback

import app.time2.PolicyStub
import app.time2.TimerStub
import app.timer.phase.SetPhase
import app.timer.phase.TimerPhase2
import app.timer.phase.TimerStateFinished
import app.timer.steps.TimerModel
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Time left and the phase from elapsed time: a paused timer keeps its time, a running one counts since its last start. */
class WorkoutTimerProcessorTest {

    private val clock = TimerStub()
    private val factory = TimerFactory(clock, PolicyStub())

    // 3 s prepare + 8 x 20 s work + 7 x 10 s rest = 233 s
    private val paused = TimerModel.SAMPLE.copy(state = TimerPhase2.PAUSED, elapsedTime = 40.seconds)

    @Test
    fun pausedTimerKeepsItsTimeAndRunningOneCountsSinceItsLastStart() {
        assertEquals(193.seconds, factory.create(paused.copy(lastStartTime = clock.now() - 60_000)).getRemainingTime())
        val running = factory.create(paused.copy(state = TimerPhase2.RUNNING, lastStartTime = clock.now() - 10_000))
        val left = running.getRemainingTime()
        assertTrue("left $left", left <= 183.seconds && left > 182.seconds)
    }

    @Test
    fun phaseComesFromElapsedTimeAndEndsFinished() {
        // 28 s in: prepare (3) and the first work (20) are over, 5 s of the first rest are left
        val rest = factory.create(paused.copy(elapsedTime = 28.seconds)).currentState as SetPhase
        assertEquals(5.seconds, rest.remainingDuration)
        assertEquals(1, rest.set)
        assertTrue(factory.create(paused.copy(elapsedTime = 234.seconds)).currentState is TimerStateFinished)
        // right at the end (nothing left) the finished state still sums the work and rest: 8 x 20 s and 7 x 10 s
        val end = factory.create(paused.copy(elapsedTime = 233.seconds)).currentState as TimerStateFinished
        assertEquals(160.seconds to 70.seconds, end.totalWorkDuration to end.totalRestDuration)
    }
}
