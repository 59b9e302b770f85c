/*
 * Builds the default analytics settings: the nested defaults class gathers a session timeout, the
 * logger's default event filter, a debug flag and collection switches, and the companion turns
 * them into the shared DEFAULT instance.
 */
package app.analytics3

import android.content.pm.ApplicationInfo
import app.base.AppContext
import app.logging.AbstractLogger
import app.logging.EventFilter

class AnalyticsConfig(
    val sessionTimeout: Long,
    val eventFilter: EventFilter,
    val crashlyticsEnabled: Boolean,
    val analyticsEnabled: Boolean
) {
    internal class AnalyticsConfigDefaults {
        val sessionTimeout: Long
        val eventFilter: EventFilter
        val isDebug: Boolean
        val analyticsEnabled: Boolean
        val crashlyticsEnabled: Boolean

        init {
            // Default session timeout is 300 seconds (kept in milliseconds, as Firebase takes it).
            sessionTimeout = 300_000L
            eventFilter = AbstractLogger.DEFAULT_FILTER
            // A debuggable build counts as debug.
            isDebug = (AppContext.get().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            analyticsEnabled = true
            crashlyticsEnabled = true
        }
    }

    companion object {
        val DEFAULT: AnalyticsConfig

        init {
            val defaults = AnalyticsConfigDefaults()
            val eventFilter = defaults.eventFilter
            // DEFAULT keeps Crashlytics collection off on debuggable builds. The defaults are
            // built once, the first time the companion is used, so the debug flag reflects the
            // application info read through AppContext at that moment.
            val crashlyticsEnabled = if (defaults.isDebug) false else defaults.analyticsEnabled
            val analyticsEnabled = defaults.crashlyticsEnabled
            DEFAULT = AnalyticsConfig(defaults.sessionTimeout, eventFilter, crashlyticsEnabled, analyticsEnabled)
        }
    }
}
