/*
 * Each logging call here returns at once, so previews get a logger without reaching any analytics
 * or crash-reporting backend.
 */
package app.ui.providers

import app.logging.EventLogger
import app.logging.RemoteConfigValue

/** Previews log nothing. */
object PreviewEventLogger : EventLogger {
    override fun trackEvent(event: RemoteConfigValue) {}
    override fun logError(errorId: String, throwable: Throwable) {}
    override fun logParameter(key: String, value: String) {}
    override fun logState(state: String) {}
    override fun logThrowable(throwable: Throwable) {}
    override fun logMessage(message: String) {}
}
