package app.flow.transform

import app.bravetia.TimerActions
import app.playback.TimerAlarmScheduler
import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper

/**
 * Timer actions backed by the timer data store.
 */
class TimerActionSet(
    private val timerDataStore: TimerDataStore,
    private val timerProvider: TimeProvider,
    private val dispatchers: AppDispatchers,
    private val timerMapper: TimerMapper,
    private val timerAlarmScheduler: TimerAlarmScheduler
) : TimerActions
