package logging

import app.logging.RemoteConfigValue
import java.util.LinkedList

/**
 * The recent events with the time each was logged (ms), newest last, for the debug menu's events
 * history screen. The event logger adds to it while the debug menu is enabled.
 */
object EventHistory {
    val events: LinkedList<Pair<RemoteConfigValue, Long>> = LinkedList()

    /** Keeps at most this many events; the oldest are dropped first. */
    private const val MAX_EVENTS = 500

    fun record(event: RemoteConfigValue, time: Long = System.currentTimeMillis()) {
        synchronized(events) {
            events.add(event to time)
            while (events.size > MAX_EVENTS) events.removeFirst()
        }
    }
}
