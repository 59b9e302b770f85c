/*
 * Resumes the stored timer on the default dispatcher: it reads the current timer once, maps it to
 * the domain model, marks it running from the current wall-clock time, saves it back and
 * reschedules the alarm for it.
 */
package app.flow.transform

import app.bravetia.PauseTimerUseCase
import app.playback.TimerAlarmScheduler
import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper
import app.timer.phase.TimerPhase2
import app.timer.start.startedAt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Restarts the stored timer.
 */
class TimerRestartAction(
    private val timerDataStore: TimerDataStore,
    private val timerProvider: TimeProvider,
    private val dispatchers: AppDispatchers,
    private val timerMapper: TimerMapper,
    private val timerAlarmScheduler: TimerAlarmScheduler
) : PauseTimerUseCase {

    /**
     * Resumes the timer from the last active run.
     */
    override suspend fun restart() = withContext(dispatchers.default) {

        val timerData = timerDataStore.observeTimer().first()

        val timer = timerMapper.toDomainTimer(timerData)
        // Whatever the stored state, including expired, the copy is set to running.
        val newModel = timer.copy(
            lastStartTime = System.currentTimeMillis(),
            state = TimerPhase2.RUNNING
        )

        val newTimer = newModel.startedAt(System.currentTimeMillis())
        val data = timerMapper.toDataTimer(newTimer)

        timerDataStore.saveTimer(data)
        // The alarm is scheduled only after the save, from the same model that was stored.
        timerAlarmScheduler.scheduleUpdate(newTimer)
    }

}
