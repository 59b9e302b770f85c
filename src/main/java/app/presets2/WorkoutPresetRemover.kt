/*
 * Deletes the preset stored under a workout id, then calls the workout links with that same id,
 * and finally clears the last saved preset from the settings if it was this one.
 */
package app.presets2

import app.flow5.PresetRepository
import app.preset.PresetRepositoryContract
import app.settings.Settings2
import app.settings.proto.SettingsController
import app.timer.params.DeletePresetUseCase
import app.workouts.presets.WorkoutPresetLinks

class WorkoutPresetRemover(
    private val presetsDataStore: PresetRepositoryContract,
    private val settingsController: SettingsController,
    private val workoutToPresetLinks: WorkoutPresetLinks,
) : DeletePresetUseCase {
    override suspend fun clearPresetForWorkout(workoutId: Long) {
        (presetsDataStore as PresetRepository).dao.deletePreset(workoutId)
        workoutToPresetLinks.copyPresetsForWorkoutId(workoutId)
        settingsController.updateSettings { it.clearPresetSelection(workoutId) }
    }
}

/** A deleted preset stops being the last saved one. */
private fun Settings2.clearPresetSelection(presetId: Long): Settings2 =
    if (uiState.lastSavedPresetId == presetId) {
        // On a match the id is reset to 0 and the name to an empty string; any other id returns
        // the settings unchanged.
        copy(uiState = uiState.copy(lastSavedPresetId = 0, lastSavedPresetName = ""))
    } else {
        this
    }
