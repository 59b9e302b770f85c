package app.analytics3

import app.audio.AudioStreams
import app.holder.AnalyticsHolder
import app.logging.AbstractLogger
import app.logging.EventFilter
import app.logging.WorkoutAccessState
import app.prefs.DebugFlags
import app.time.DurationUnit

class AnalyticsConfig(
    val sessionTimeout: Long,
    val eventFilter: EventFilter,
    val crashlyticsEnabled: Boolean,
    val analyticsEnabled: Boolean
) {
    internal class AnalyticsConfigDefaults {
        val sessionTimeout: Long
        val eventFilter: WorkoutAccessState
        val isDebug: Boolean
        val analyticsEnabled: Boolean
        val crashlyticsEnabled: Boolean

        init {
            // Default session timeout is 300 seconds.
            sessionTimeout = AudioStreams.io(300, DurationUnit.SECONDS)
            eventFilter = AbstractLogger.DEFAULT_FILTER
            // Throws ClassCastException if the held object is not DebugFlags.
            isDebug = (AnalyticsHolder.get() as DebugFlags).isDebug
            analyticsEnabled = true
            crashlyticsEnabled = true
        }
    }

    companion object {
        val DEFAULT: AnalyticsConfig

        /**
         * Built once, when AnalyticsConfig is first initialised, so AnalyticsHolder must already
         * hold its object by then.
         */
        init {
            val defaults = AnalyticsConfigDefaults()
            val eventFilter = defaults.eventFilter
            // Debug builds turn crash collection off; otherwise both flags come out true from the
            // defaults.
            val crashlyticsEnabled = if (defaults.isDebug) false else defaults.analyticsEnabled
            val analyticsEnabled = defaults.crashlyticsEnabled
            DEFAULT = AnalyticsConfig(defaults.sessionTimeout, eventFilter, crashlyticsEnabled, analyticsEnabled)
        }
    }
}
