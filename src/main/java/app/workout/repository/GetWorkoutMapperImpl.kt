/*
 * Holds a workout repository and a workout mapper, and adds no members of its own to
 * GetWorkoutMapper.
 */
package app.workout.repository

import app.workout.mapper.WorkoutMapper
import app.workout.mapper.WorkoutRepository
import workout.GetWorkoutMapper

class GetWorkoutMapperImpl(
    private val workoutsDataStore: WorkoutRepository,
    private val workoutMapper: WorkoutMapper,
) : GetWorkoutMapper
