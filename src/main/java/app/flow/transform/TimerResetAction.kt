package app.flow.transform

import app.bravetia.DeleteTimerUseCase
import app.playback.TimerAlarmScheduler
import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper
import kotlinx.coroutines.withContext

/**
 * Resets the timer.
 */
class TimerResetAction(
    private val timerDataStore: TimerDataStore,
    private val timerProvider: TimeProvider,
    private val dispatchers: AppDispatchers,
    private val timerMapper: TimerMapper,
    private val timerAlarmScheduler: TimerAlarmScheduler
) : DeleteTimerUseCase {

    /**
     * Resets the timer by removing the stored one.
     */
    override suspend fun reset() = withContext(dispatchers.default) {
        // Only the stored timer is deleted. This method makes no call to the alarm scheduler.
        timerDataStore.deleteTimer()
    }
}
