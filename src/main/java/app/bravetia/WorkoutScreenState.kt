package app.bravetia

import kotlinx.coroutines.flow.MutableSharedFlow
import timercontrol.TimerFinishedEvent
import timercontrol.timerEvents

/**
 * The fullscreen workout's application-wide state, injected into FullscreenActivity: the stream
 * of run-ended events (timercontrol.timerEvents) on which the activity finishes.
 */
class WorkoutScreenState {
    val events: MutableSharedFlow<TimerFinishedEvent> get() = timerEvents
}
