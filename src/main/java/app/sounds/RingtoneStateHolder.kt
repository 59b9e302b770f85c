package app.sounds

import app.audio.VolumeState
import app.settings.AssetItem
import app.settings.RingtoneItem
import app.settings.Settings2
import app.settings.Sound
import app.settings.UserSounds
import app.speech.LocaleChecker
import app.text.ResourceText
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Builds the sound screen's state holder from the stored settings (RingtoneSettingsViewModel). */
class RingtoneStateHolderFactory(
    private val localeChecker: LocaleChecker,
    private val scope: CoroutineScope,
) {
    fun createStateHolder(settings: Settings2): RingtoneStateHolder = RingtoneStateHolder(settings, localeChecker, scope)
}

/**
 * The sound screen's state: the stored sound settings, the cue stream's volume and whether
 * text-to-speech speaks the device language (voice cues are offered only then).
 */
class RingtoneStateHolder(
    settings: Settings2,
    val localeChecker: LocaleChecker,
    scope: CoroutineScope,
) {
    val uiState: MutableStateFlow<SoundUiState> = MutableStateFlow(
        SoundUiState(
            soundOn = settings.soundEnabled,
            audioStream = ResourceText(settings.audioStream.titleResId),
            volumeEnabled = false,
            volumeLevel = 0,
            volumeMax = 0,
            volumeMin = 0,
            alertType = settings.alertType,
            ttsSupported = false,
            workSoundName = settings.soundName(settings.sounds.workSound, UserSounds.defaultSounds.workSound),
            restSoundName = settings.soundName(settings.sounds.restSound, UserSounds.defaultSounds.restSound),
            finishSoundName = settings.soundName(settings.sounds.finishSound, UserSounds.defaultSounds.finishSound),
        )
    )

    init {
        // Once the speech engine is ready, the screen learns whether it speaks the device language.
        scope.launch {
            localeChecker.awaitReady()
            val supported = localeChecker.isLocaleSupported(Locale.getDefault())
            uiState.update { it.copy(ttsSupported = supported) }
        }
    }

    fun updateState(settings: Settings2) {
        uiState.update {
            it.copy(
                soundOn = settings.soundEnabled,
                audioStream = ResourceText(settings.audioStream.titleResId),
                alertType = settings.alertType,
                workSoundName = settings.soundName(settings.sounds.workSound, UserSounds.defaultSounds.workSound),
                restSoundName = settings.soundName(settings.sounds.restSound, UserSounds.defaultSounds.restSound),
                finishSoundName = settings.soundName(settings.sounds.finishSound, UserSounds.defaultSounds.finishSound),
            )
        }
    }

    fun updateVolume(volume: VolumeState) {
        uiState.update {
            it.copy(
                volumeEnabled = volume.changesAllowed,
                volumeLevel = volume.currentValue,
                volumeMax = volume.maxValue,
                volumeMin = volume.minValue,
            )
        }
    }

    private companion object {
        /** A bundled sound by its name; a ringtone by the name it was saved with, or the default if it is gone. */
        fun Settings2.soundName(sound: Sound, default: Sound): String = when (sound) {
            is AssetItem -> sound.asset.getSoundName()
            is RingtoneItem -> ringtones.firstOrNull { it.uri.toString() == sound.uri }?.name
                ?: (default as AssetItem).asset.getSoundName()
        }
    }
}
