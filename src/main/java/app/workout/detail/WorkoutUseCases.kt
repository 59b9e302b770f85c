/*
 * Bundles the four use cases the detail view model calls: observing a date's workouts, deleting,
 * starting a timer and creating a preset.
 */
package app.workout.detail

import app.bravetia.CreateAndStartTimerUseCase
import workout.CreatePresetFromWorkoutUseCase
import workout.DeleteWorkoutUseCase
import workout.GetWorkoutsForDateUseCase

class WorkoutUseCases(
    val observeWorkoutsUseCase: GetWorkoutsForDateUseCase,
    val deleteWorkoutUseCase: DeleteWorkoutUseCase,
    val createAndStartTimerUseCase: CreateAndStartTimerUseCase,
    val createPresetFromWorkoutUseCase: CreatePresetFromWorkoutUseCase,
)
