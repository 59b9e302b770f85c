package app.soundeffects

import app.settings.Sound
import app.settings.ui2.BackRoute
import app.sounds.SoundEffectType

/**
 * A paid user's new choice on the sound effects screen (ViewModelRefAction 1): [sound] is stored as
 * the sound of this screen's effect type, then the screen is left, as it is when the choice is
 * unchanged.
 */
internal suspend fun SoundEffectsViewModel.saveSelectedSound(sound: Sound) {
    settingsController.edit { settings ->
        settings.copy(
            sounds = when (effectType) {
                SoundEffectType.WORK -> settings.sounds.copy(workSound = sound)
                SoundEffectType.REST -> settings.sounds.copy(restSound = sound)
                SoundEffectType.FINISH -> settings.sounds.copy(finishSound = sound)
            },
        )
    }
    eventBus.sendRoute(BackRoute)
}
