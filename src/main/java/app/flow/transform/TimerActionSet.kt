package app.flow.transform

import app.bravetia.TimerActions
import app.bravetia.ToggleTimerPauseUseCase
import app.timer.phase.TimerPhase2
import app.timer.start.startedAt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import app.playback.TimerAlarmScheduler
import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper

/**
 * Timer actions backed by the timer data store: pauses a running timer and resumes a paused one.
 */
class TimerActionSet(
    private val timerDataStore: TimerDataStore,
    private val timerProvider: TimeProvider,
    private val dispatchers: AppDispatchers,
    private val timerMapper: TimerMapper,
    private val timerAlarmScheduler: TimerAlarmScheduler
) : TimerActions, ToggleTimerPauseUseCase {

    override suspend fun invoke() = withContext(dispatchers.default) {
        val timer = timerMapper.toDomainTimer(timerDataStore.observeTimer().first())
        val now = timerProvider.now()
        val newTimer = when (timer.state) {
            // The time run since the last start is added to the elapsed time.
            TimerPhase2.RUNNING -> timer.copy(
                elapsedTime = timer.elapsedTime + (now - timer.lastStartTime).milliseconds,
                state = TimerPhase2.PAUSED,
            )
            TimerPhase2.PAUSED -> timer.startedAt(now)
            // A timer that ran out stays as it is.
            TimerPhase2.EXPIRED -> return@withContext
        }
        timerDataStore.saveTimer(timerMapper.toDataTimer(newTimer))
        timerAlarmScheduler.scheduleUpdate(newTimer)
    }
}
