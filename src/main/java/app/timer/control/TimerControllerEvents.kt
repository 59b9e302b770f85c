package app.timer.control

import timercontrol.TimerFinishedEvent
import timercontrol.timerEvents
import kotlinx.coroutines.flow.MutableSharedFlow

/** The run ended; completed is false when the user quit (the same event the finish screen sends with true). */
typealias TimerControllerState = TimerFinishedEvent

/** The app-wide stream that the fullscreen activity finishes on (timercontrol.timerEvents). */
val timerControllerEvents: MutableSharedFlow<TimerFinishedEvent>
    get() = timerEvents
