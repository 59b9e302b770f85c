package app.sounds

import app.settings.SoundAsset

/** Which phase a sound effect plays for. */
enum class SoundEffectType {
    WORK,
    REST,
    FINISH,
}

/** The name a bundled sound is listed under: its constant name in words, e.g. "Boxing bell". */
fun SoundAsset.getSoundName(): String =
    name.replace(Regex("(?<=[a-z])(?=[A-Z0-9])"), " ").lowercase().replaceFirstChar { it.uppercase() }
