package app.common

import app.analytics2.RequestCallbacks
import app.analytics2.logEvent

/** Static form of logging an analytics event that carries no parameters. */
object AnalyticsHelper {
    fun logEvent(analytics: RequestCallbacks, name: String) {
        analytics.logEvent(name)
    }
}
