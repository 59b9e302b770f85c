/*
 * Pairs a text with the locale to speak it in, with value equality.
 */
package app.speech

import java.util.Locale

data class Utterance(
    val text: String,
    val locale: Locale,
)
