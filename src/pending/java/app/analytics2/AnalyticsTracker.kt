package app.analytics2

import com.zenrolio.interval.timer.core.analytics.Analytics
import eventlogging.EventParam
import eventlogging.RemoteConfigValue
import util.throwUnsupportedOperation

internal class AnalyticsTracker : RequestCallbacks {

    /**
     * The client is created on first use, not when the tracker is constructed.
     */
    private val client by lazy { getAnalyticsClient() }

    override fun onStarted(installSourceType: String) {
        client.b("install_source_type", installSourceType)
    }

    override fun onStopped(event: String) {
        client.f(event)
    }

    override fun requestData(name: String, params: ParamsBuilder.() -> Unit) {
        // A fresh builder per call, so parameters never carry over between events.
        val event = Analytics.Event(name, ParamsBuilder().apply(params).params)
        client.d(RemoteConfigValue(event.name, *event.parameters
                .map {
                    val anythingValue = it.value
                    val key = it.key
                    // Only Int, Long, Float, Double, Boolean and String values are accepted; any
                    // other type, including null, throws. Int goes through EventParam.of, which
                    // takes the value before the key.
                    when (anythingValue) {
                        is Int -> EventParam.of(anythingValue, key)
                        is Long -> EventParam(key, anythingValue)
                        is Float -> EventParam(key, anythingValue)
                        is Double -> EventParam(key, anythingValue)
                        is Boolean -> EventParam(key, anythingValue)
                        is String -> EventParam(key, anythingValue)
                        else -> throwUnsupportedOperation("Unsupported parameter type.")
                    }
                }.toTypedArray())
        )
    }

    override fun onFailed(eventName: String, exception: Exception) {
        client.a(eventName, exception)
    }
}
