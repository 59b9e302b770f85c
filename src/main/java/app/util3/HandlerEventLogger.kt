/*
 * Stores each tracked event with its wall-clock time in a bounded list shared by all instances.
 * When the debug-menu flag is on, it also shows the event name as a long toast on the main thread.
 */
package app.util3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.debugmenu.DebugMenu
import app.logging.EventLogger
import app.logging.RemoteConfigValue
import java.util.LinkedList

/** Keeps the latest events and, when enabled in the debug menu, shows each one on screen. */
class HandlerEventLogger(
    val context: Context
) : EventLogger {
    private val handler = Handler(Looper.getMainLooper())
    override fun trackEvent(event: RemoteConfigValue) {
        val time = System.currentTimeMillis()
        // Every instance writes to the companion's list, so access is synchronized on it; after
        // the 301st add the oldest entry is dropped, which keeps at most 300.
        synchronized(recentEvents) {
            recentEvents.add(event to time)
            if (recentEvents.size > 300) {
                recentEvents.removeAt(0)
            }
        }
        if (DebugMenu.eventsToastEnabled) {
            // Posting to a main-looper Handler lets trackEvent run on any thread while the toast
            // itself is shown on the main thread.
            handler.post {
                Toast.makeText(context, event.name, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        private val recentEvents = LinkedList<Pair<RemoteConfigValue, Long>>()
    }
}
