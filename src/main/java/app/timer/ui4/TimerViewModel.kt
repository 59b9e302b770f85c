/*
 * Drives the timer screen. Construction first builds a presenter from the current settings and the
 * timer's state, then init wires three flows that run on the default dispatcher inside
 * viewModelScope. Settings become sound alerts for the presenter, timer models are stored and
 * passed to onTimerModelChanged, and progress phases tick the presenter. The settings and model
 * streams stop forwarding once the timer has finished, and finished phases never reach the
 * presenter. Startup work and updates go through TimerStartupTask and TimerStateUpdater, picked by
 * the kind constants in the companion.
 */
package app.timer.ui4

import app.analytics2.RequestCallbacks as Analytics
import app.audio.VolumeEventListener as HapticFeedback
import app.timer.phase.Timer as PlaybackTimer
import app.settings.AlertType
import app.settings.Settings2
import app.settings.proto.ResetCorruptedRingtones
import app.settings.proto.SettingsController
import app.timer.control.TimerController
import app.timer.control.TimerUseCases
import app.timer.phase.TimerPhase
import app.timer.steps.TimerModel
import app.ui2.TimerPresenter
import app.ui2.TimerPresenterFactory
import app.time2.AppDispatchers
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import kotlin.time.toJavaDuration

class TimerViewModel(
    savedState              : SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics  : Analytics,
    override val useCases   : TimerUseCases,
    override val hapticFeedback: HapticFeedback,
    override val settingsController  : SettingsController,
    val resetCorruptedRingtones : ResetCorruptedRingtones,
    val timer               : PlaybackTimer,
    uiStateHolderFactory    : TimerPresenterFactory,
) : TimerController() {

    // ── UI state ─────────────────────────────────────────────────────────────
    val uiStateHolder : TimerPresenter =
        uiStateHolderFactory.create(
            alertType  = ((runBlocking { TimerStartupTask(this@TimerViewModel, SUB_SYNC_PREFS)() } as Settings2?)
                             ?: Settings2.DEFAULT)
                             .takeIf { it.soundEnabled }
                             ?.alertType,
            timerState = timer.currentState,
            duration   = timer.getRemainingTime().toJavaDuration(),
        )

    // State exposed by the presenter.
    val uiState = uiStateHolder.uiState

    /**
     * Property initializers and init blocks run in declaration order, so uiStateHolder already
     * exists here when the flows below start calling it.
     */
    init {
        // onStart resets corrupted ringtones once per collection, before the first settings value
        // is read.
        val settingsFlow = settingsController.flow()
            .onStart { TimerStartupTask(this@TimerViewModel, SUB_RESET_RINGTONES)() }
        // Settings pass through SettingsFilterCollector, then RingtoneMapper, then into this flow;
        // for example, soundEnabled false arrives at updateSoundAlerts as null.
        flow<AlertType?> { settingsFlow.collect(SettingsFilterCollector(RingtoneMapper(this), this@TimerViewModel)) }
            .onEach(uiStateHolder::updateSoundAlerts)
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        // Null models are dropped first, and the model is stored before the finished check below,
        // so currentTimerModel keeps updating after the timer finishes while onTimerModelChanged
        // is skipped.
        val timerModels = useCases.observeTimerModel().filterNotNull()
            .onEach { TimerStateUpdater(this@TimerViewModel, SUB_TIMER)(it) }
        flow<TimerModel> { timerModels.collect(RingtoneFilterCollector(this, this@TimerViewModel)) }
            .onEach { onTimerModelChanged(it) }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        val phases = timer.observeProgressUpdates()
        // Each non-finished phase ticks the presenter with the remaining time read when that phase
        // arrives.
        flow<TimerPhase> { phases.collect(TimerEventFilter(this)) }
            .onEach { TimerStateUpdater(this@TimerViewModel, SUB_PHASE)(it) }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    /**
     * Both sets of kinds start at 0, so the same number means different things to TimerStartupTask
     * and TimerStateUpdater.
     */
    companion object {
        // Kinds of [TimerStartupTask].
        internal const val SUB_RESET_RINGTONES = 0
        internal const val SUB_PAUSE_DELETE = 1
        internal const val SUB_NEXT = 2
        internal const val SUB_SYNC_PREFS = 3

        // Kinds of [TimerStateUpdater].
        internal const val SUB_TIMER = 0
        internal const val SUB_PHASE = 1
    }
}
