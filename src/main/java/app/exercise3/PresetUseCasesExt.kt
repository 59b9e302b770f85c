package app.exercise3

import app.timer.params.TimerParams
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

/**
 * Stores the edited preset: one not stored yet (the stub's id 0) is created, a stored one is
 * updated in place.
 */
internal suspend fun PresetUseCases.savePreset(preset: DomainPreset) {
    if (preset.id == DomainPreset.Stub.id) {
        createPresetUseCase.applyPresetAndGetDuration(TimerParams(preset, appBarHint = false, tabBadgeHint = true))
    } else {
        updatePresetUseCase(preset)
    }
}

/** Stores [preset] under the new [name]. */
internal suspend fun PresetUseCases.renamePreset(preset: DomainPreset, name: String) =
    savePreset(preset.copy(name = name))
