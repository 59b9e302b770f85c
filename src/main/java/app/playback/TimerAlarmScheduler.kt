package app.playback

import app.timer.steps.TimerModel

/** Schedules (or clears) the alarm that fires when the stored timer runs out. */
interface TimerAlarmScheduler {
    fun scheduleUpdate(model: TimerModel)
}
