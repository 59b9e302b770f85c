package app.flow.transform

import app.time2.AppDispatchers
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper

/**
 * Holds the timer data store, dispatchers and timer mapper.
 */
class TimerUseCaseDependencies(
    private val timerDatastore: TimerDataStore,
    private val dispatchers: AppDispatchers,
    private val timerMapper: TimerMapper
)
