/*
 * Turns a stored workout into a new preset and links the workout to it. The record is loaded and
 * mapped to a domain workout on the IO dispatcher, and its exercises seed a preset built from
 * DomainPreset.Stub. The value returned by preset creation becomes the workout's preset id, and
 * the workout is mapped back and saved.
 */
package app.workout.repository

import app.timer.params.CreatePresetUseCase
import app.timer.params.TimerParams
import app.time2.AppDispatchers
import app.workout.mapper.WorkoutMapper
import app.workout.mapper.WorkoutRepository
import app.workout.sync.WorkoutRepositoryImpl
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.CreatePresetFromWorkoutUseCase

class DuplicateWorkoutUseCaseImpl(
    private val workoutsDataStore: WorkoutRepository,
    private val createPresetUseCase: CreatePresetUseCase,
    private val dispatchers: AppDispatchers,
    private val workoutMapper: WorkoutMapper,
) : CreatePresetFromWorkoutUseCase {
    override suspend fun duplicateWorkout(id: Long, name: String) {
        // When no record has this id, or the record maps to null, the method returns before any
        // preset is created.
        val dataRecord =
            (workoutsDataStore as WorkoutRepositoryImpl).getWorkoutRecord(id) ?: return
        val workout =
            withContext(Dispatchers.IO) {
                workoutMapper.toDomainWorkout(dataRecord)
            } ?: return

        val preset = DomainPreset.Stub.copy(name = name, exercises = workout.exercises)
        // The value returned here is used as the preset id that the saved workout points to, along
        // with the new name.
        val presetId =
            createPresetUseCase.applyPresetAndGetDuration(
                TimerParams(
                    preset = preset,
                    appBarHint = false,
                    tabBadgeHint = true
                )
            )

        // Link the workout to the newly created preset under the new name
        val newWorkout = workout.copy(
            presetId = presetId,
            name = name
        )

        val dataRecord2 = withContext(Dispatchers.IO) {
            workoutMapper.toDataWorkout(newWorkout)
        }
        (workoutsDataStore as WorkoutRepositoryImpl).saveWorkout(dataRecord2)
    }
}
