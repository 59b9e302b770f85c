/*
 * Deletes a workout by id by forwarding the call to the repository and returning its result.
 */
package app.workout.repository

import app.workout.mapper.WorkoutRepository
import workout.DeleteWorkoutUseCase

class WorkoutsDataStoreHolderImpl(
    private val workoutsDataStore: WorkoutRepository,
) : DeleteWorkoutUseCase {
    override suspend fun invoke(id: Long) = workoutsDataStore.deleteWorkout(id)
}
