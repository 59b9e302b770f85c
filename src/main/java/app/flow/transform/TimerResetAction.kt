package app.flow.transform

import app.bravetia.DeleteTimerUseCase
import app.playback.TimerAlarmScheduler
import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper
import app.timer.phase.TimerPhase2
import kotlinx.coroutines.flow.first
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
    override suspend fun reset(): Unit = withContext(dispatchers.default) {
        val timerData = timerDataStore.observeTimerOrNull().first()
        timerDataStore.deleteTimer()
        // A timer that no longer runs clears its expiry alarm.
        timerData?.let { timerAlarmScheduler.scheduleUpdate(timerMapper.toDomainTimer(it).copy(state = TimerPhase2.PAUSED)) }
    }
}
