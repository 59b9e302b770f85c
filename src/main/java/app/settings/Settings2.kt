/*
 * Collects the user's settings and the persisted UI and app state into one immutable value, which
 * is also exposed under the alias Settings. Its DEFAULT is built from the nested types' own
 * DEFAULTs, so editing any of those also changes the default settings.
 */
package app.settings

import app.timer.steps.TimerModel
import kotlin.time.Duration

data class Settings2(
    val soundEnabled: Boolean,
    val alertType: AlertType,
    val vibrationEnabled: Boolean,
    val prepareEnabled: Boolean,
    val prepareDuration: Duration,
    val keepScreenAwake: Boolean,
    val theme: TimerConfig,
    val audioStream: StreamType,
    val colors: UserColors,
    val sounds: UserSounds,
    val ringtones: List<UserRingtone>,
    val uiState: PersistentUiState,
    val appState: PersistentAppState
) {

    /**
     * Written by hand so the output starts with Settings( rather than the generated Settings2(,
     * matching the alias; a new field will not appear here unless it is added by hand.
     */
    override fun toString(): String =
        "Settings(soundEnabled=$soundEnabled, alertType=$alertType, vibrationEnabled=$vibrationEnabled, " +
            "prepareEnabled=$prepareEnabled, prepareDuration=$prepareDuration, keepScreenAwake=$keepScreenAwake, " +
            "theme=$theme, audioStream=$audioStream, colors=$colors, sounds=$sounds, ringtones=$ringtones, " +
            "uiState=$uiState, appState=$appState)"

    companion object {
        val DEFAULT = Settings2(
            soundEnabled = true,
            alertType = AlertType.VOICE,
            vibrationEnabled = true,
            prepareEnabled = true,
            prepareDuration = TimerModel.SAMPLE.prepareDuration,
            keepScreenAwake = true,
            theme = TimerConfig.SYSTEM,
            audioStream = StreamType.MEDIA,
            colors = UserColors.defaultColors,
            sounds = UserSounds.defaultSounds,
            ringtones = listOf(),
            uiState = PersistentUiState.DEFAULT,
            appState = PersistentAppState.DEFAULT
        )
    }
}

typealias Settings = Settings2
