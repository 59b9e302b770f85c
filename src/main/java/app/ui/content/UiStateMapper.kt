package app.ui.content

import app.settings.AlertType
import app.timer.phase.TimerPhase
import kotlin.time.Duration

/** Turns the timer's phase into what the featured-workout screen shows (WorkoutUiStateMapper). */
interface UiStateMapper {
    fun createUiState(
        timerPhase: TimerPhase,
        currentBreakTimeLeft: Duration,
        burpeeRestTimeLeft: Duration,
        soundAlerts: AlertType?,
        ttsSupported: Boolean,
    ): UiState
}
