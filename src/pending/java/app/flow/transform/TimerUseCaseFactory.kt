package app.flow.transform

import app.bravetia.TimerUseCases
import app.playback.TimerAlarmScheduler
import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper
import app.playback.TimerFactory

/**
 * Timer use case backed by the timer data store.
 */
class TimerUseCaseFactory(
    private val timerDataStore: TimerDataStore,
    private val timerMapper: TimerMapper,
    private val timerFactory: TimerFactory,
    private val timestampProvider: TimeProvider,
    private val dispatchers: AppDispatchers,
    private val timerAlarmScheduler: TimerAlarmScheduler
) : TimerUseCases
