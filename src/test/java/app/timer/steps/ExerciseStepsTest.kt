/*
 * Checks how createTimerSteps turns a TimerModel into its list of steps. The list starts with one
 * Prepare, then alternates work and rest per set. A quick timer, an exercise with a zero rest and
 * a featured workout are each traced through it.
 */
package app.timer.steps

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExerciseStepsTest {

    @Test
    fun quickTimerRunsPrepareThenWorkAndRestWithoutTheLastRest() {
        // SAMPLE: prepare 3 s, 8 sets of 20 s work with 10 s rest, last rest skipped. That gives 1
        // + 8 + 7 = 16 steps and 3 + 160 + 70 = 233 s.
        val steps = createTimerSteps(TimerModel.SAMPLE)
        assertEquals(TimerStep.Prepare(3.seconds, null), steps.first())
        assertEquals(1 + 8 + 7, steps.size)
        assertTrue(steps.last() is TimerStep.Work)
        assertEquals((3 + 8 * 20 + 7 * 10).seconds, steps.totalDuration.value)
    }

    @Test
    fun lastRestAndZeroPhasesFollowTheExercise() {
        // Two sets of 5 s work with a 0 s rest and a 7 s last rest. The zero rest between the sets
        // yields no step, so after the prepare only 5, 5 and 7 remain.
        val exercise = DomainExercise.Stub.copy(sets = 2, workDuration = 5.seconds, restDuration = 0.seconds, lastRestDuration = 7.seconds)
        val steps = createTimerSteps(TimerModel.INITIAL.copy(exercises = listOf(exercise)))
        assertEquals(
            listOf(5.seconds, 5.seconds, 7.seconds),
            steps.drop(1).map { it.duration },
        )
        assertEquals(TimerStep.Rest(7.seconds, set = 2, totalSets = 2, exerciseIndex = 0), steps.last())
    }

    @Test
    fun featuredWorkoutRestsPreviewTheNextExercise() {
        // Rests in a featured workout name the exercise that follows. The first rest, at index 2
        // right after the first work, already counts set 2.
        val steps = createTimerSteps(TimerModel.INITIAL.copy(braveTia = BraveTia.ABS))
        assertEquals(FeaturedExercise.DeadBug, (steps[0] as TimerStep.Prepare).nextExercise)
        assertEquals(1 + 8 + 7, steps.size)
        val firstRest = steps[2] as TimerStep.Rest
        assertEquals(FeaturedExercise.ReverseCrunches, firstRest.nextExercise)
        assertEquals(2, firstRest.set)
    }
}
