/*
 * Builds a fresh timer from a start request on the default dispatcher. It picks a prepare
 * duration, fills the initial model with the request's preset, workout and exercises and the local
 * start time, and starts it at the current wall-clock time. It then saves the timer and schedules
 * its alarm.
 */
package app.flow.transform

import app.bravetia.CreateAndStartTimerUseCase
import app.bravetia.BraveTiaParams
import app.playback.TimerAlarmScheduler
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper
import app.timer.start.startedAt
import app.timer.steps.TimerModel
import app.workout.featured.modelFor
import java.time.LocalDateTime
import kotlin.time.Duration
import kotlinx.coroutines.withContext

/**
 * Starts a new timer run.
 */
class TimerStartAction(
    private val timerDataStore: TimerDataStore,
    private val timerMapper: TimerMapper,
    private val timestampProvider: TimeProvider,
    private val dispatchers: AppDispatchers,
    private val timerAlarmScheduler: TimerAlarmScheduler,
    private val settingsController: SettingsController
) : CreateAndStartTimerUseCase {

    /**
     * Creates a timer from [request], stores it and schedules its alarm.
     * The prepare duration comes from the featured workout if there is one, else from the settings.
     */
    override suspend fun start(request: BraveTiaParams) = withContext(dispatchers.default) {
        // Stays zero when there is no workout and the prepare phase is turned off in the settings.
        var prepareDuration = Duration.ZERO
        val workout = request.braveTia
        if (workout != null) {
            val model = workout.modelFor()
            prepareDuration = model.prepareDuration
        } else {
            // The settings are read only when the request has no workout, so a workout's own
            // prepare duration wins even if the settings turn preparation off.
            val settings = settingsController.first()
            if (settings.prepareEnabled) {
                prepareDuration = settings.prepareDuration
            }
        }

        val timerModel = TimerModel.INITIAL.copy(
            prepareDuration = prepareDuration,
            presetId = request.presetId,
            startTime = LocalDateTime.now(),
            braveTia = request.braveTia,
            exercises = request.exercises
        )
        val timerStart = timerModel.startedAt(System.currentTimeMillis())
        val data = timerMapper.toDataTimer(timerStart)

        // Saving comes before scheduling, and both use the started model, so the alarm matches the
        // stored timer.
        timerDataStore.saveTimer(data)
        timerAlarmScheduler.scheduleUpdate(timerStart)
    }
}
