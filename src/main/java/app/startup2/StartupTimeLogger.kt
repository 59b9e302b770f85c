/*
 * Measures app startup once, from ToastHelper's recorded timestamp to the current uptime. The
 * result is reported as an AppStartup analytics event carrying the raw milliseconds and a
 * formatted range. When the debug menu and its startup toast are enabled, a toast is also shown
 * and a performance entry is added.
 */
package app.startup2

import app.debugmenu.DebugMenu
import app.time.TimeUtils
import app.analytics.DurationFormatter
import app.analytics.DurationRange
import app.logging.EventParam
import app.logging.RemoteConfigValue
import app.analytics.AnalyticsHolder
import app.base.AppContext
import java.util.Locale

/**
 * Logs startup time.
 */
internal class StartupTimeLogger : Runnable {
    override fun run() {
        // The flag also acts as a run-once guard: once set, later runs do nothing.
        if (!ToastHelper.toastsEnabled) {
            ToastHelper.toastsEnabled = true
            // For example, an uptime of 5200 minus a stored 3000 gives 2200 ms.
            val startupTime = TimeUtils.uptimeMillis() - ToastHelper.lastToastTime
            AnalyticsHolder.getInstance().getLogger()
                .trackEvent(
                    RemoteConfigValue(
                        "AppStartup",
                        EventParam("time", startupTime),
                        EventParam(
                            "timeRange",
                            DurationFormatter.format(startupTime, DurationRange::class.java)
                        )
                    )
                )
            if (DebugMenu.isEnabled && DebugMenu.isStartupToastEnabled) {
                val message =
                    String.format(Locale.getDefault(), "Startup took %d ms", startupTime)
                ToastHelper.showToast(AppContext.get(), message)
                DebugMenu.addEntry(DebugMenu.performance, message)
            }
        }
    }
}
