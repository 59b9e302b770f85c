package app.workout.repository

import app.workout.mapper.WorkoutRepository
import workout.GetWorkoutsUseCase

/**
 * Concrete class with no overrides, so every GetWorkoutsUseCase member must come from the
 * interface itself.
 */
class GetWorkoutsImpl(
    private val workoutsDataStore: WorkoutRepository,
) : GetWorkoutsUseCase
