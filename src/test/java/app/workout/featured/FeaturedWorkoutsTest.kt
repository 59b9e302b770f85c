/*
 * Checks that BraveTia.modelFor gives each featured workout one shared model: the same instance on
 * every call, with a different model for each entry.
 */
package app.workout.featured

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeaturedWorkoutsTest {

    @Test
    fun eachFeaturedWorkoutHasItsOwnSharedPreset() {
        val abs = BraveTia.ABS.modelFor()
        // assertSame checks identity, not equality.
        assertSame(abs, BraveTia.ABS.modelFor())
        assertEquals(8, abs.exercises.size)
        assertEquals(FeaturedExercise.DeadBug, abs.exercises.first())
        assertEquals(30.seconds, abs.exerciseDuration)
        // Four distinct models across the entries.
        assertEquals(4, BraveTia.entries.map { it.modelFor() }.toSet().size)
    }
}
