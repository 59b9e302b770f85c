/*
 * Forwards each logging call to every logger in the list, in list order, so several sinks receive
 * the same error, parameter, state, throwable, event or message.
 */
package app.util3

import app.logging.EventLogger
import app.logging.RemoteConfigValue

class CompositeLogger(
    private val loggers: List<EventLogger>
) : EventLogger {
    override fun logError(errorId: String, throwable: Throwable) {
        // An empty list makes every call a no-op, and an exception from one logger stops the
        // loggers after it.
        loggers.forEach { it.logError(errorId, throwable) }
    }

    override fun logParameter(key: String, value: String) {
        loggers.forEach { it.logParameter(key, value) }
    }

    override fun logState(state: String) {
        loggers.forEach { it.logState(state) }
    }

    override fun logThrowable(throwable: Throwable) {
        loggers.forEach { it.logThrowable(throwable) }
    }

    override fun trackEvent(event: RemoteConfigValue) {
        loggers.forEach { it.trackEvent(event) }
    }

    override fun logMessage(message: String) {
        loggers.forEach { it.logMessage(message) }
    }
}
