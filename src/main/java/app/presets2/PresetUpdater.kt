/*
 * Saves an edited preset: it loads the stored version, writes the mapped copy and copies the
 * workout links in one of two ways. It then updates the remembered last saved preset name when
 * that preset is this one.
 */
package app.presets2

import app.preset.PresetMapper
import app.preset.PresetRepositoryContract
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.timer.params.UpdatePresetUseCase
import app.workouts.presets.WorkoutToPresetLinks
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.withContext

class PresetUpdater(
    val presetsDataStore: PresetRepositoryContract,
    val presetMapper: PresetMapper,
    val dispatchers: AppDispatchers,
    val settingsController: SettingsController,
    val workoutToPresetLinks: WorkoutToPresetLinks
) : UpdatePresetUseCase {

    override suspend fun updatePreset(preset: DomainPreset) {
        // An id with no stored preset ends the call with no write, link copy or settings change.
        val oldPreset = withContext(dispatchers.io) { presetsDataStore.getPreset(preset.id) } ?: return
        val dataPreset = withContext(dispatchers.io) { presetMapper.toDataPreset(preset) }
        presetsDataStore.updatePreset(dataPreset)

        // A changed exercise list calls copyPresetsForWorkoutId, an unchanged one
        // copyPresetsWithDuration, both keyed by the preset id.
        if (oldPreset.exercises != preset.exercises) {
            workoutToPresetLinks.copyPresetsForWorkoutId(preset.id)
        } else {
            workoutToPresetLinks.copyPresetsWithDuration(preset.id)
        }
        // Recorded only after the store write and the link copy have returned: the last saved
        // preset shown in the settings keeps its new name.
        settingsController.edit {
            // Otherwise the settings are returned as they are.
            if (it.uiState.lastSavedPresetId == preset.id) {
                it.copy(uiState = it.uiState.copy(lastSavedPresetName = preset.name))
            } else {
                it
            }
        }

    }
}
