package app.timer.start

import app.timer.phase.TimerPhase2
import app.timer.steps.TimerModel

/** The timer running from [timeMillis] (epoch ms), counting on from its elapsed time. */
fun TimerModel.startedAt(timeMillis: Long): TimerModel =
    copy(state = TimerPhase2.RUNNING, lastStartTime = timeMillis)
