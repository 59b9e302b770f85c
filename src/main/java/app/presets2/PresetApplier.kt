/*
 * Saves a preset built from timer params and records it in the settings as the last saved preset,
 * also setting the two hint flags the params carry. Mapping runs on the io dispatcher, then the
 * mapped preset is inserted, and only after the insert returns an id are the settings updated,
 * since that id is written into them.
 */
package app.presets2

import app.preset.PresetRepositoryContract
import app.preset.PresetMapper
import app.preset2.DataPreset
import app.settings.Settings2
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.timer.params.CreatePresetUseCase
import app.timer.params.TimerParams
import kotlinx.coroutines.withContext

class PresetApplier(
    private val presetsDataStore: PresetRepositoryContract,
    private val presetMapper: PresetMapper,
    private val dispatchers: AppDispatchers,
    private val settingsController: SettingsController,
) : CreatePresetUseCase {
    override suspend fun applyPresetAndGetDuration(params: TimerParams): Long {
        val presetEntity: DataPreset = withContext(dispatchers.io) {
            presetMapper.toDataPreset(params.preset)
        }
        val presetId = presetsDataStore.insertPreset(presetEntity)
        settingsController.updateSettings { it.removeRepeats(params = params, presetId = presetId) }
        // The returned value is the inserted preset's id.
        return presetId
    }
}

/**
 * The new preset becomes the last saved one, and the two hints (timer app bar, presets tab badge)
 * are shown as the params ask.
 */
private fun Settings2.removeRepeats(params: TimerParams, presetId: Long): Settings2 = copy(
    uiState = uiState.copy(
        timerAppBarHintVisible = params.appBarHint,
        presetsTabBadgeVisible = params.tabBadgeHint,
        lastSavedPresetId = presetId,
        lastSavedPresetName = params.preset.name,
    )
)
