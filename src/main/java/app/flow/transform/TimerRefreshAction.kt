package app.flow.transform

import app.bravetia.GoToNextTimerPhaseUseCase
import app.bravetia.RefreshTimerUseCase
import app.playback.TimerAlarmScheduler
import app.time2.TimeProvider
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper
import app.playback.TimerFactory
import app.timer.phase.TimerPhase2
import app.timer.steps.TimerStep
import app.timer.steps.buildSteps
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first

/**
 * Recomputes timer state.
 */
class TimerRefreshAction(
    private val timerDataStore: TimerDataStore,
    private val timerMapper: TimerMapper,
    private val timestampProvider: TimeProvider,
    private val timerFactory: TimerFactory,
    private val timerAlarmScheduler: TimerAlarmScheduler
) : RefreshTimerUseCase, GoToNextTimerPhaseUseCase {

    override suspend fun invoke() = refresh()

    /**
     * Refreshes timer from the data store.
     */
    override suspend fun refresh() {
        // Takes just the current stored timer, suspending until the store emits one.
        val timerData = timerDataStore.observeTimer().first()

        val model = timerMapper.toDomainTimer(timerData)
        // A timer that ran out stays as it is.
        if (model.state == TimerPhase2.EXPIRED) return
        val timer = timerFactory.create(model)
        // Time already worked: the full workout time minus what remains.
        val totalWorkoutTime = timer.computeWorkoutTime(timer.model) - timer.computeRemaining(timer.model)

        val stepModel = buildSteps(model)

        val steps = mutableListOf<TimerStep>()

        // Moves the elapsed time to the end of the step that is running now.
        var total = Duration.ZERO
        var workoutStep = timer.computeWorkoutTime(timer.model)
        // The return@run at the end of the first step that finishes past the elapsed time ends the
        // whole loop. return@forEachIndexed only moves on to the next step.
        run {
            stepModel.forEachIndexed { i, step ->
                total += step.duration
                if (totalWorkoutTime >= total) return@forEachIndexed
                for (j in 0..i) {
                    steps.add(stepModel[j])
                }
                // For steps of 10s, 20s and 30s with 25s elapsed, step 1 ends at 30s, so
                // workoutStep is 30s. If the elapsed time reaches the end of every step,
                // workoutStep stays the whole workout time and the timer expires.
                workoutStep = steps.fold(Duration.ZERO) { sum, it -> sum + it.duration }
                return@run
            }
        }

        val isExpired = workoutStep >= timer.computeWorkoutTime(timer.model)
        // One millisecond past the end of the current step.
        val elapsedTime = workoutStep + 1.toDuration(DurationUnit.MILLISECONDS)
        val newModel = model.copy(
            elapsedTime = elapsedTime,
            lastStartTime = System.currentTimeMillis(),
            state = if (isExpired) TimerPhase2.EXPIRED else model.state
        )
        timerDataStore.saveTimer(timerMapper.toDataTimer(newModel))
        timerAlarmScheduler.scheduleUpdate(newModel)
    }

}
