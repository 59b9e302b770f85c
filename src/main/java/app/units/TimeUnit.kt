package app.units

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Steps of the exercise editor's duration steppers (rest / last rest / work plus and minus). Both
 * are one second, the step the timer screen's steppers use (app.timer.ui2.TimerInputCallback).
 */
object TimeUnit {
    val SECONDS: Duration = 1.seconds
    val WORK_STEP: Duration = 1.seconds
}
