package app.speech

import app.settings.AlertType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// fromSettings is the TextToSpeech init status; 0 means success.
fun TtsSetupTask(
    fromSettings: Int,
    engine: TtsEngine,
): suspend CoroutineScope.() -> Unit = {
    delay(10L)
    if (fromSettings == 0) {
        // This runs before the state turns true, so isLocaleSupported already sees the loaded
        // locales.
        engine.initVoices()
    } else {
        // Without text-to-speech, voice cues fall back to sound cues.
        engine.settings.edit { if (it.alertType == AlertType.VOICE) it.copy(alertType = AlertType.SOUND) else it }
    }
    engine.localeState.value = fromSettings == 0
}
