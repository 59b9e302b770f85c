/*
 * Wraps one TextToSpeech instance bound to the "com.google.android.tts" engine. localeState stays
 * null until TtsSetupTask sets it to true or false, and awaitReady suspends until that happens.
 * initVoices fills availableLocales, which isLocaleSupported searches, so every locale check
 * returns false until initVoices has run. speak appends utterances to the queue on the audio
 * stream chosen in the settings.
 */
package app.speech

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.core.os.bundleOf
import app.settings.Settings2
import app.settings.toLegacyStreamType
import app.audio.AudioStreamProvider
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

public class TtsEngine(
    context: Context,
    val scope: CoroutineScope,
    private val dispatchers: AppDispatchers,
    val settings: SettingsController,
    private val audioStreamProvider: AudioStreamProvider,
) : LocaleChecker {
    /**
     * Only awaitReady reads this, and it checks isInitialized first, so leaving it unset skips the
     * speech and does not throw.
     */
    lateinit var pendingText: String
    /**
     * null means the init result is not known yet; true or false is the outcome of engine setup.
     */
    val localeState: MutableStateFlow<Boolean?>
    private var availableLocales: Set<Locale>
    private val tts: TextToSpeech
    val textToSpeech: TextToSpeech get() = tts

    init {
        localeState = MutableStateFlow(null)
        availableLocales = emptySet()
        tts = TextToSpeech(context, TtsInitListener(this), "com.google.android.tts")
    }

    /** Queues the text in this locale on the stream chosen in the settings. */
    override fun speak(text: String, locale: Locale) {
        tts.language = locale
        // Falls back to the default settings' stream when the provider returns null, then converts
        // it to a legacy stream type for KEY_PARAM_STREAM.
        val stream = (audioStreamProvider.get()?.audioStream ?: Settings2.DEFAULT.audioStream).toLegacyStreamType()
        tts.speak(text, TextToSpeech.QUEUE_ADD, bundleOf(TextToSpeech.Engine.KEY_PARAM_STREAM to stream), null)
    }

    override fun stop() {
        tts.stop()
    }

    override fun phrase(resId: Int): String = appContext.getString(resId)

    private val appContext = context.applicationContext

    suspend fun initVoices() {
        // availableLanguages may be null, which orEmpty turns into an empty set; it is read on the
        // default dispatcher.
        availableLocales = withContext(dispatchers.default) { tts.availableLanguages.orEmpty() }
        // Queue mode 0 is QUEUE_FLUSH, so this drops anything already queued.
        tts.speak("", 0, null, null)
    }

    /**
     * For example, asking for en_GB when only en_US is available fails the first loop and passes
     * the second, so it returns true; with an empty set it returns false.
     */
    override fun isLocaleSupported(locale: Locale): Boolean {
        val language = locale.language
        val country = locale.country
        for (available in availableLocales) {
            if (available.language == language && available.country == country) {
                return true
            }
        }
        // Falls back to a match on the language alone.
        for (available in availableLocales) {
            if (available.language == language) {
                return true
            }
        }
        return false
    }

    @OptIn(FlowPreview::class)
    override suspend fun awaitReady() {
        // Speaks pendingText when the state becomes true. Returns once the init status is known
        // (true or false); after 10 seconds without one it counts as not ready (false).
        localeState.asStateFlow()
            .timeout(10.seconds)
            .onEach { ready ->
                if (ready == true && ::pendingText.isInitialized) {
                    // first stops collecting at the first non-null value, so this speaks at most
                    // once per awaitReady call.
                    tts.speak(pendingText, 0, null, null)
                }
            }
            .catch { emit(false) }
            .first { it != null }
    }

    companion object
}
