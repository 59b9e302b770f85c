/*
 * Picks the text and locale to speak for an exercise. If the speech engine supports the exercise
 * name's detected language, it speaks the name in that language; otherwise it falls back to the
 * given language text and locale.
 */
package app.ui6

import android.content.Context
import app.speech.LocaleChecker
import app.speech.SpeechResolver
import app.speech.Utterance
import app.speech.UtteranceSource
import java.util.Locale

class SpeechLanguageResolver(
    private val context: Context,
    private val ttsService: LocaleChecker,
    private val languageDetector: SpeechResolver,
) : UtteranceSource {
    override suspend fun resolveSpeechLocale(
        language: String,
        locale: Locale,
        exerciseName: String
    ): Utterance {
        val detectedName = languageDetector.resolveName(exerciseName)
        // "und" is the undetermined language tag, meaning detection found no language.
        val isValid = detectedName != "und"
        val detectedLocale = Locale(detectedName)
        // The detected Locale is only used when detection succeeded and ttsService reports support
        // for it.
        if (!isValid || !ttsService.isLocaleSupported(detectedLocale)) {
            return Utterance(language, locale)
        }
        val selectedLocale = detectedLocale
        return Utterance(exerciseName, selectedLocale)
    }
}
