package app.timer.phase

import kotlin.time.Duration

/**
 * Where a running timer is: prepare (TimerStateIdle), work (TimerStateRunning), rest
 * (TimerStatePaused) or finished (TimerStateFinished), with the time left in that phase.
 */
sealed interface TimerPhase {
    val duration: Duration
    val state: TimerPhase2
    val remainingDuration: Duration
    val progress: Float
    val nextPhase: PhaseType
}

/** A work or rest phase, which belongs to one set of one exercise. */
sealed interface SetPhase : TimerPhase {
    val set: Int
    val totalSets: Int
    val exerciseIndex: Int
}

/** Whether the stored timer runs, is paused, or has run out; value is what the timer table stores. */
enum class TimerPhase2(val value: Int) {
    RUNNING(0),
    PAUSED(1),
    EXPIRED(2);

    companion object {
        val all: List<TimerPhase2> get() = entries
    }
}

typealias TimerStatus = TimerPhase2
typealias TimerPhaseState = TimerPhase2
