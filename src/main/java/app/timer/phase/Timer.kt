package app.timer.phase

import app.playback.WorkoutTimerProcessor
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/** A running workout timer: its phases, cues and the time it has left. */
interface Timer {
    fun observeTicks(): Flow<SpeechEvent>

    fun observeEvents(): Flow<TimerEvent>

    fun observeState(): Flow<TimerPhase>

    fun observeProgressUpdates(): Flow<TimerPhase>

    fun getRemainingTime(): Duration

    /** Points the timer at a new stored model. */
    fun setModel(model: TimerModel)

    /** The phase the timer is in now. */
    val currentState: TimerPhase

    val totalRemainingTime: Duration get() = getRemainingTime()

    /** The set of the current work or rest phase, 0 in prepare and finish. */
    val currentSet: Int get() = (currentState as? SetPhase)?.set ?: 0
}

/** Builds a timer for a stored timer model. */
interface TimerFactoryContract {
    fun create(model: TimerModel): WorkoutTimerProcessor
}

/** The object that plays a running timer's cues (TimerCoordinator). */
interface CoordinatorHandle

interface TimerListener : CoordinatorHandle
