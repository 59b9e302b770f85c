package eventfilter

import android.content.Context
import app.logging.AbstractLogger
import app.logging.EventFilter
import app.logging.RemoteConfigValue
import com.appsflyer.AppsFlyerLib

/**
 * Sends only the named events, with their parameters, to AppsFlyer as in-app events; errors,
 * properties and breadcrumbs are not its business.
 */
open class FilteredEventLogger(
    private val context: Context,
    private val events: Set<String>,
) : AbstractLogger() {

    init {
        filters.add(EventFilter { it.name in events })
    }

    override fun logEvent(event: RemoteConfigValue) {
        val values = event.parameters.associate { it.name to it.value }
        AppsFlyerLib.getInstance().logEvent(context, event.name, values)
    }

    override fun logExceptionWithId(errorId: String, throwable: Throwable) = Unit

    override fun setUserProperty2(key: String, value: String) = Unit

    override fun setTaskKey(taskKey: String?) = Unit

    override fun recordException(throwable: Throwable) = Unit

    override fun log2(message: String) = Unit
}
