/*
 * Rewrites the stored workouts for one id. Both methods load the list, copy each workout with one
 * field changed and save the whole list back: one sets presetId to DomainPreset.Stub's id, the
 * other copies the name of the preset found under the same id.
 */
package app.workouts.presets

import app.preset.PresetRepositoryContract
import app.workout.mapper.WorkoutRepository
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

class WorkoutPresetCopier(
    private val workoutsDataStore: WorkoutRepository,
    private val presetsDataStore: PresetRepositoryContract
) : PresetCopier {

    override suspend fun copyPresetsForWorkoutId(workoutId: Long) {
        workoutsDataStore
            .loadWorkouts(workoutId)
            .map { workout ->
                workout.copy(presetId = DomainPreset.Stub.id)
            }.run {
                workoutsDataStore.saveWorkouts(this)
            }
    }

    override suspend fun copyPresetsWithDuration(workoutId: Long) {
        // If no preset exists under this id, nothing is loaded or saved.
        presetsDataStore.findPreset(workoutId)?.let { presetData ->
            workoutsDataStore
                .loadWorkouts(workoutId)
                .map { workout ->
                    workout.copy(name = presetData.name)
                }.run {
                    workoutsDataStore.saveWorkouts(this)
                }
        }
    }

}
