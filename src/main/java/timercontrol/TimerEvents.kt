package timercontrol

import kotlinx.coroutines.flow.MutableSharedFlow

/** The workout ended on the finish screen; completed goes back to the caller of the fullscreen run. */
data class TimerFinishedEvent(val completed: Boolean)

/**
 * App-wide stream of timer events: the fullscreen activity finishes with the event's completed
 * flag. One event is buffered, so emitting never waits for the collector.
 */
val timerEvents = MutableSharedFlow<TimerFinishedEvent>(extraBufferCapacity = 1)
