package app.logging

import modules.Module

/** Decides whether an analytics event is passed on to a logger. */
fun interface EventFilter {
    fun accept(event: RemoteConfigValue): Boolean
}

/**
 * Base of the analytics back-ends: the EventLogger calls are forwarded to the back-end's own
 * operations; events go through every filter in [filters] first.
 */
abstract class AbstractLogger : Module, EventLogger {
    val filters: MutableList<EventFilter> = mutableListOf()

    abstract fun logExceptionWithId(errorId: String, throwable: Throwable)

    abstract fun setUserProperty2(key: String, value: String)

    abstract fun setTaskKey(taskKey: String?)

    abstract fun recordException(throwable: Throwable)

    abstract fun log2(message: String)

    abstract fun logEvent(event: RemoteConfigValue)

    override fun trackEvent(event: RemoteConfigValue) {
        if (filters.all { it.accept(event) }) {
            logEvent(event)
        }
    }

    override fun logError(errorId: String, throwable: Throwable) = logExceptionWithId(errorId, throwable)

    override fun logParameter(key: String, value: String) = setUserProperty2(key, value)

    override fun logState(state: String) = setTaskKey(state)

    override fun logThrowable(throwable: Throwable) = recordException(throwable)

    override fun logMessage(message: String) = log2(message)

    companion object {
        /** Lets every event through. */
        @JvmField
        val DEFAULT_FILTER: EventFilter = EventFilter { true }
    }
}
