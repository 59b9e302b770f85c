package workout

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

// The history and finish screens' workout use cases; the implementations are in
// app.workout.repository.

/** A finished run to be saved as a workout. */
data class WorkoutParams(
    val presetId: Long,
    val mood: WorkoutMood,
    val note: String?,
    val startTime: LocalDateTime,
    val braveTia: BraveTia?,
    val exercises: List<DomainExercise>,
)

interface CreateWorkoutUseCase {
    suspend fun createWorkout(params: WorkoutParams)
}

interface GetWorkoutsForDateUseCase {
    fun getWorkoutsForDate(date: LocalDate): Flow<List<DomainWorkout>>
}

interface GetWorkoutUseCase {
    suspend fun getWorkout(id: Long): DomainWorkout?
}

/** Saves a new preset from a workout's exercises under the name, and links the workout to it. */
interface CreatePresetFromWorkoutUseCase {
    suspend fun duplicateWorkout(id: Long, name: String)

    suspend operator fun invoke(id: Long, name: String) = duplicateWorkout(id, name)
}

interface DeleteWorkoutUseCase {
    suspend operator fun invoke(id: Long)
}

/** The days that hold at least one workout (the history calendar marks them). */
interface GetWorkoutsUseCase {
    fun workoutDates(): Flow<List<LocalDate>>
}

interface GetWorkoutMapper
