/*
 * Identifies the language of a piece of text with the ML Kit language identifier and returns its
 * tag. Any failure, cancellation or one-second timeout yields "und" instead. Both methods share
 * one lazily created client, and launchSetup can build it early on the default dispatcher so that
 * the first resolveName does not have to.
 */
package app.speech

import app.time2.AppDispatchers
import com.google.mlkit.nl.languageid.LanguageIdentification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import java.util.Locale
import kotlin.coroutines.resume

class SpeechNameResolver(
    private val scope: CoroutineScope,
    private val dispatchers: AppDispatchers,
) : SpeechResolver {
    private val lazyHelper = lazy { LanguageIdentification.getClient() }

    override suspend fun resolveName(text: String): String {
        val locale = Locale.getDefault()
        return try {
            // If no listener resumes within 1000 ms, withTimeout cancels the suspended call and
            // throws TimeoutCancellationException, which the catch below turns into "und".
            withTimeout(1000L) {
                suspendCancellableCoroutine { continuation ->
                    val fallback = ResumeOnFailure(continuation)
                    lazyHelper.value.identifyLanguage(text.lowercase(locale))
                        .addOnSuccessListener { continuation.resume(it) }
                        .addOnFailureListener(fallback)
                        .addOnCanceledListener(fallback)
                }
            }
        } catch (e: TimeoutCancellationException) {
            "und"
        }
    }

    override fun launchSetup() {
        scope.launch(dispatchers.default) {
            // Creates the identifier client off the main thread.
            lazyHelper.value
        }
    }
}
