/*
 * Loads one workout by id as a raw record and maps it to a domain workout, returning null when no
 * record exists.
 */
package app.workout.repository

import app.workout.mapper.WorkoutMapper
import app.workout.mapper.WorkoutRepository
import app.workout.sync.WorkoutRepositoryImpl
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import workout.GetWorkoutUseCase

class GetWorkoutUseCaseImpl(
    private val workoutsDataStore: WorkoutRepository,
    private val workoutMapper: WorkoutMapper,
) : GetWorkoutUseCase {
    override suspend fun getWorkout(id: Long): DomainWorkout? {
        // The repository must be a WorkoutRepositoryImpl, and any other implementation throws
        // ClassCastException here.
        val dataRecord = (workoutsDataStore as WorkoutRepositoryImpl).getWorkoutRecord(id)
        return dataRecord?.let { workoutMapper.toDomainWorkout(it) }
    }
}
