/*
 * Static entry point that sends log calls to one lazily created OnboardingLogger. It also builds
 * event objects from a name and the parameters that a ParamsBuilder lambda adds. newEvent and
 * createEvent return the same kind of RemoteConfigValue, and the metric and error builders follow
 * the same pattern for their own types.
 */
package app.util3

import app.logging.AnalyticsEvent
import app.logging.ErrorEvent
import app.logging.EventLogger
import app.logging.RemoteConfigValue
import settings2.OnboardingLogger

object Log2 {
    /**
     * Kotlin's default lazy is synchronized, so even concurrent first calls create only one
     * logger.
     */
    private val loggerHolder = lazy { OnboardingLogger() }

    fun getLogger(): EventLogger = loggerHolder.value

    fun logException(error: Exception) {
        getLogger().logThrowable(error)
    }

    fun logError(errorId: String, error: Throwable) {
        getLogger().logError(errorId, error)
    }

    fun logEvent(event: RemoteConfigValue) {
        getLogger().trackEvent(event)
    }

    /**
     * The empty lambda adds nothing, so the event carries only its name.
     */
    fun logEventNamed(name: String) {
        logEvent(newEvent(name) {})
    }

    fun logMessage(message: String) {
        getLogger().logMessage(message)
    }

    fun newMetricEvent(
        name: String,
        paramsConfig: ParamsBuilder.() -> Unit
    ): AnalyticsEvent =
        AnalyticsEvent(
            name,
            *ParamsBuilder().apply(paramsConfig).params.toTypedArray()
        )

    fun newEvent(
        name: String,
        paramsConfig: ParamsBuilder.() -> Unit
    ): RemoteConfigValue {
        // The lambda runs against a fresh builder, and its parameters are spread into the vararg
        // in the order they were added.
        val builder = ParamsBuilder()
        paramsConfig.invoke(builder)
        return RemoteConfigValue(name, *builder.params.toTypedArray())
    }

    fun createEvent(
        name: String,
        paramsConfig: ParamsBuilder.() -> Unit
    ): RemoteConfigValue = newEvent(name, paramsConfig)

    fun newErrorEvent(
        name: String,
        paramsConfig: ParamsBuilder.() -> Unit
    ): ErrorEvent =
        ErrorEvent(
            name,
            *ParamsBuilder().apply(paramsConfig).params.toTypedArray()
        )
}
