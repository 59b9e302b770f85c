/*
 * Mutable record of one timed run: its fixed duration, the current phase, start and end time
 * marks, and elapsed and paused milliseconds.
 */
package app.playback

import app.timer.phase.TimerPhase
import kotlin.time.TimeMark

class TimerSession(
    val durationMillis: Long,
) {

    var timer: TimerPhase? = null
    var startMarker: TimeMark? = null
    var endMarker: TimeMark? = null
    var elapsedMillis: Long = 0L
    var pausedMillis: Long = 0L
}
