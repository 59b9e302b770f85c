package app.timer.durations

import app.timer.steps.TimerModel
import app.timer.steps.createTimerSteps
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlin.time.Duration

/** How long a featured workout runs, without the prepare countdown. */
fun getBraveTiaDuration(braveTia: BraveTia): Duration =
    createTimerSteps(TimerModel.INITIAL.copy(prepareDuration = Duration.ZERO, braveTia = braveTia)).totalDuration.value

/**
 * How long these exercises run, counted the way the timer steps are built: each set's work, a rest
 * between sets, and the last rest after the final set; zero-length phases add nothing.
 */
fun sumExerciseDurations(exercises: List<DomainExercise>): Duration =
    exercises.fold(Duration.ZERO) { sum, exercise ->
        if (exercise.sets <= 0) return@fold sum
        sum + exercise.workDuration * exercise.sets +
            exercise.restDuration * (exercise.sets - 1) +
            exercise.lastRestDuration.coerceAtLeast(Duration.ZERO)
    }
