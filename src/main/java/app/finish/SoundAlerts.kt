package app.finish

import app.settings.AlertType

/** What the running timer's sound button shows: muted, sound effects or voice cues. */
enum class SoundAlerts { MUTED, SOUND, VOICE }

/** A null alert type means sound is off. */
fun AlertType?.toSoundAlertType(): SoundAlerts = when (this) {
    null -> SoundAlerts.MUTED
    AlertType.SOUND -> SoundAlerts.SOUND
    AlertType.VOICE -> SoundAlerts.VOICE
}
