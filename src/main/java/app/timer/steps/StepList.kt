package app.timer.steps

import kotlin.time.Duration

/** The steps of a workout in playing order. */
class StepList(private val steps: List<TimerStep>) : List<TimerStep> by steps {
    /** The whole workout, prepare included. */
    val totalDuration: Lazy<Duration> = lazy { steps.fold(Duration.ZERO) { sum, step -> sum + step.duration } }
}

fun createTimerSteps(model: TimerModel): StepList = buildSteps(model)
