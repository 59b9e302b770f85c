/*
 * Runs the workout history store against a real timer.db. The DAO is wrapped in
 * WorkoutRepositoryImpl, and GetWorkoutsForDateUseCaseImpl reads back through that repository. The
 * test saves one workout, checks that its day appears in the dates and in that day's list with its
 * exercise, then deletes it and sees the list empty.
 */
package app.workout.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.exercise2.DataExercise
import app.time2.PolicyStub
import app.timer.data.TimerDatabaseProvider
import app.workout.DataWorkout
import app.workout.repository.GetWorkoutsForDateUseCaseImpl
import java.time.LocalDate
import java.time.LocalTime
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A finished workout saved to timer.db and read back by day for the history calendar, then removed. */
@RunWith(RobolectricTestRunner::class)
class WorkoutHistoryStoreTest {

    /**
     * JUnit builds a new instance for each test method, so each test opens its own database and
     * repository.
     */
    private val database = TimerDatabaseProvider.createDatabase(ApplicationProvider.getApplicationContext<Context>())
    private val repository = WorkoutRepositoryImpl(database.workoutDao(), PolicyStub(), WorkoutMapper())
    private val forDate = GetWorkoutsForDateUseCaseImpl(repository, app.workout.mapper.WorkoutMapper, PolicyStub())

    @Test
    fun savedWorkoutMarksItsDayAndIsListedThatDayUntilDeleted() = runBlocking {
        val day = LocalDate.of(2026, 12, 1)
        val squats = DataExercise(0, 0, "Squats", 3, 30.seconds, 10.seconds, 0.seconds)
        repository.saveWorkout(DataWorkout(0, 0, "Legs", day, LocalTime.of(7, 30), "easy", 2, -1, false, listOf(squats)))

        // After a single save, the workout dates hold only the saved day.
        assertEquals(listOf(day), repository.workoutDates().first())
        val listed = forDate.getWorkoutsForDate(day).first().single()
        assertEquals("Legs", listed.name)
        assertEquals("easy", listed.note)
        assertEquals(listOf("Squats"), listed.exercises.map { it.name })
        assertEquals(30.seconds, listed.exercises.single().workDuration)
        // The listing filters by exact day, so the following day comes back empty.
        assertEquals(emptyList<Any>(), forDate.getWorkoutsForDate(day.plusDays(1)).first())

        // The id to delete is taken from the listed row, not the 0 passed in at save.
        repository.deleteWorkout(listed.id)
        assertEquals(emptyList<Any>(), forDate.getWorkoutsForDate(day).first())
        database.close()
    }
}
