package app.sync

import app.playback.WorkoutTimerProcessor
import app.timer.phase.Timer
import kotlin.time.Duration

/** The whole workout's length, prepare time included (what the timer counts down from). */
val Timer.workoutDuration: Duration
    get() = (this as WorkoutTimerProcessor).let { it.computeWorkoutTime(it.model) }
