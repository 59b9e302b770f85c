/*
 * Passes the repository's workout dates straight through to callers, unchanged.
 */
package app.workout.repository

import app.workout.mapper.WorkoutRepository
import workout.GetWorkoutsUseCase

class GetWorkoutsImpl(
    private val workoutsDataStore: WorkoutRepository,
) : GetWorkoutsUseCase {
    override fun workoutDates() = workoutsDataStore.workoutDates()
}
