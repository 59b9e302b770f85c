package app.workout.mapper

import app.workout.WorkoutRecord
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/** The stored workouts (WorkoutRepositoryImpl over the Room `workouts` tables). */
interface WorkoutRepository {
    suspend fun saveWorkout(workout: WorkoutRecord)

    suspend fun saveWorkouts(workouts: List<WorkoutRecord>)

    /** The workouts started from this preset. */
    suspend fun loadWorkouts(presetId: Long): List<WorkoutRecord>

    /** The workout with this id, or null. */
    suspend fun getWorkoutRecord(id: Long): WorkoutRecord?

    suspend fun deleteWorkout(id: Long)

    /** The days that have workouts; emits again on every change. */
    fun workoutDates(): Flow<List<LocalDate>>
}
