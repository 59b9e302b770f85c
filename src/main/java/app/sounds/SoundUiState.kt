package app.sounds

import app.settings.AlertType
import app.text.UiText

/**
 * UI State for SoundScreen.
 */
data class SoundUiState(
    val soundOn: Boolean,
    val audioStream: UiText,
    val volumeEnabled: Boolean,
    val volumeLevel: Int,
    val volumeMax: Int,
    val volumeMin: Int,
    val alertType: AlertType,
    val ttsSupported: Boolean,
    val workSoundName: String,
    val restSoundName: String,
    val finishSoundName: String
)
