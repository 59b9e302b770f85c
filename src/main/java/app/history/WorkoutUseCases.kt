/*
 * Groups the workout use cases that HistoryViewModel and its actions reach through
 * viewModel.useCases.
 */
package app.history

import app.bravetia.CreateAndStartTimerUseCase
import app.timer.params.GetPresetByIdUseCase
import workout.CreatePresetFromWorkoutUseCase
import workout.DeleteWorkoutUseCase
import workout.GetWorkoutUseCase
import workout.GetWorkoutsForDateUseCase
import workout.GetWorkoutsUseCase

/**
 * Property names differ from their types: observeWorkoutDatesUseCase is a GetWorkoutsUseCase and
 * observeWorkoutsUseCase a GetWorkoutsForDateUseCase.
 */
class WorkoutUseCases(
    val observeWorkoutDatesUseCase: GetWorkoutsUseCase,
    val observeWorkoutsUseCase: GetWorkoutsForDateUseCase,
    val getWorkoutByIdUseCase: GetWorkoutUseCase,
    val deleteWorkoutUseCase: DeleteWorkoutUseCase,
    val createAndStartTimerUseCase: CreateAndStartTimerUseCase,
    val getPresetByIdUseCase: GetPresetByIdUseCase,
    val createPresetFromWorkoutUseCase: CreatePresetFromWorkoutUseCase
)
