package app.logging

/** Where analytics events, errors and crash-report breadcrumbs go. */
interface EventLogger {
    fun trackEvent(event: RemoteConfigValue)

    fun logError(errorId: String, throwable: Throwable) {}

    fun logParameter(key: String, value: String) {}

    fun logState(state: String) {}

    fun logThrowable(throwable: Throwable) {}

    fun logMessage(message: String) {}
}
