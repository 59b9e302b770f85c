package app.speech

import java.util.Locale

/** Text-to-speech readiness and the locales it can speak (TtsEngine). */
interface LocaleChecker {
    fun isLocaleSupported(locale: Locale): Boolean

    suspend fun awaitReady()

    fun speak(text: String, locale: Locale)

    fun stop()

    /** The text of a string resource, in the app's language. */
    fun phrase(resId: Int): String
}

/** Finds the language an exercise name is written in (SpeechNameResolver); "und" when unknown. */
interface SpeechResolver {
    suspend fun resolveName(text: String): String

    fun launchSetup()
}

/** What to speak for an exercise name, and in which locale (SpeechLanguageResolver). */
interface UtteranceSource {
    suspend fun resolveSpeechLocale(language: String, locale: Locale, exerciseName: String): Utterance
}
