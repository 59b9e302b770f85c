package app.flow.transform

import app.bravetia.GoToPrevTimerPhaseUseCase
import app.timer.phase.TimerPhase2
import app.timer.steps.buildSteps
import kotlin.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import app.bravetia.TimerUseCases
import app.playback.TimerAlarmScheduler
import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper
import app.playback.TimerFactory

/**
 * Timer use case backed by the timer data store: goes back to the start of the previous step.
 */
class TimerUseCaseFactory(
    private val timerDataStore: TimerDataStore,
    private val timerMapper: TimerMapper,
    private val timerFactory: TimerFactory,
    private val timestampProvider: TimeProvider,
    private val dispatchers: AppDispatchers,
    private val timerAlarmScheduler: TimerAlarmScheduler
) : TimerUseCases, GoToPrevTimerPhaseUseCase {

    override suspend fun invoke() = withContext(dispatchers.default) {
        val model = timerMapper.toDomainTimer(timerDataStore.observeTimer().first())
        val timer = timerFactory.create(model)
        // Time already run: the full workout time minus what remains.
        val elapsed = timer.computeWorkoutTime(timer.model) - timer.computeRemaining(timer.model)
        val steps = buildSteps(model)
        // Start times of the steps; the current step is the last one that has started.
        val starts = steps.runningFold(Duration.ZERO) { sum, step -> sum + step.duration }.dropLast(1)
        val current = starts.indexOfLast { it <= elapsed }.coerceAtLeast(0)
        val newModel = model.copy(
            elapsedTime = starts[(current - 1).coerceAtLeast(0)],
            lastStartTime = timestampProvider.now(),
            state = if (model.state == TimerPhase2.EXPIRED) TimerPhase2.RUNNING else model.state,
        )
        timerDataStore.saveTimer(timerMapper.toDataTimer(newModel))
        timerAlarmScheduler.scheduleUpdate(newModel)
    }
}
