/*
 * Bridges the text-to-speech init callback into coroutines: when initialization reports a status,
 * it launches a setup task on the owning engine's scope and passes that status along.
 */
package app.speech;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsEngine owner;

    public TtsInitListener(TtsEngine ttsEngine) {
        this.owner = ttsEngine;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        TtsEngine ttsEngine = this.owner;
        // The callback itself does no setup; it hands the status to a task launched in the
        // engine's scope, with an empty context and default start.
        kotlinx.coroutines.BuildersKt.launch(ttsEngine.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, TtsSetupTaskKt.TtsSetupTask(status, ttsEngine));
    }
}
