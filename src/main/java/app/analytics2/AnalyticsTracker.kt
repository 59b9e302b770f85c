/*
 * Forwards request callbacks to a lazily obtained event logger: start records the install source
 * type as a parameter, stop records a state, failure records an error with its exception, and data
 * requests are built into an event whose parameters are converted by value type before tracking.
 */
package app.analytics2

import com.zenrolio.interval.timer.core.analytics.Analytics
import app.logging.EventLogger
import app.logging.EventParam
import app.logging.RemoteConfigValue
import app.util3.Log2

internal class AnalyticsTracker : RequestCallbacks {

    /**
     * Resolved on the first callback rather than at construction, so Log2 is not asked for a
     * logger until one is needed.
     */
    private val client: EventLogger by lazy { Log2.getLogger() }

    override fun onStarted(installSourceType: String) {
        client.logParameter("install_source_type", installSourceType)
    }

    override fun onStopped(event: String) {
        client.logState(event)
    }

    override fun requestData(name: String, params: Function1<Any?, Any?>) {
        // The caller's lambda receives a fresh ParamsBuilder and fills its list, which becomes the
        // event's parameters; if the lambda adds nothing, the event is tracked with none.
        val event = Analytics.Event(name, ParamsBuilder().also { params(it) }.params)
        client.trackEvent(RemoteConfigValue(event.name, *event.parameters
                .map {
                    val anythingValue = it.value
                    val key = it.key
                    // Only Int, Long, Float, Double, Boolean and String values are accepted; any
                    // other type throws.
                    when (anythingValue) {
                        is Int -> EventParam(key, anythingValue)
                        is Long -> EventParam(key, anythingValue)
                        is Float -> EventParam(key, anythingValue)
                        is Double -> EventParam(key, anythingValue)
                        is Boolean -> EventParam(key, anythingValue)
                        is String -> EventParam(key, anythingValue)
                        else -> throw UnsupportedOperationException("Unsupported parameter type.")
                    }
                }.toTypedArray())
        )
    }

    override fun onFailed(eventName: String, exception: Exception) {
        client.logError(eventName, exception)
    }
}
