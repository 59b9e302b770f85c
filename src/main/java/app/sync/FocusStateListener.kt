/*
 * Builds the timer screen's UI state and publishes it as a StateFlow. Settings are read once,
 * blocking, at construction. After that, three flows launched in the view model scope on the IO
 * dispatcher each rebuild the state: settings changes, timer model changes (which are also pushed
 * into the timer) and timer phase changes. Fields must initialize in their declared order, because
 * the initial UI state reads the settings loaded just before it.
 */
package app.sync

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.analytics2.RequestCallbacks
import app.settings.Settings2
import app.settings.proto.ResetCorruptedRingtones
import app.settings.proto.SettingsController
import app.audio.VolumeEventListener
import app.speech.LocaleChecker
import app.time2.AppDispatchers
import app.timer.control.TimerController
import app.timer.control.TimerUseCases
import app.timer.phase.Timer
import app.timer.phase.TimerPhase
import app.timer.phase.TimerStateFinished
import app.timer.steps.TimerModel
import app.ui.content.WorkoutUiStateMapper
import app.sync.PhasePairCollector // same package: PairedFlow is declared in that file

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import java.util.Locale

class FocusStateListener(
    savedState: SavedStateHandle,
    dispatchers: AppDispatchers,
    analytics: RequestCallbacks,
    useCases: TimerUseCases,
    hapticFeedback: VolumeEventListener,
    settingsController: SettingsController,
    private val resetCorruptedRingtones: ResetCorruptedRingtones,
    private val timer: Timer,
    private val uiStateMapper: WorkoutUiStateMapper,
    private val ttsService: LocaleChecker
) : TimerController() {

    override val analytics: RequestCallbacks = analytics

    override val dispatchers: AppDispatchers = dispatchers

    override val settingsController: SettingsController = settingsController

    override val hapticFeedback: VolumeEventListener = hapticFeedback

    override val useCases: TimerUseCases = useCases

    /**
     * Blocks the constructing thread until the stored settings load, and uses the defaults if the
     * result is null. It must stay above _uiState, whose initializer reads it.
     */
    private var settingsState: Settings2 =
        runBlocking { settingsController.currentSettings() } ?: Settings2.DEFAULT

    /**
     * Each collector gets the timer's states paired with whatever currentTimerModel holds when
     * each state arrives.
     */
    val workoutState: Flow<Pair<TimerPhase, TimerModel>> =
        PairedFlow(
            sourceFlow = timer.observeState(),
            viewModel = this
        )

    private val _uiState = MutableStateFlow(createInitialState())

    val uiStateFlow = _uiState.asStateFlow()

    init {
        // onStart runs resetCorruptedRingtones before the first settings value is collected. Each
        // value then replaces settingsState and rebuilds the UI from the timer's present phase.
        settingsController.observeSettings()
            .onStart { resetCorruptedRingtones() }
            .onEach { settings ->
                settingsState = settings
            }
            .onEach { updateUiState(timer.currentState) }
            .flowOn(dispatchers.IO)
            .launchIn(viewModelScope)

        // Stores each model for PairedFlow to read, hands non-null models to the timer and
        // rebuilds the UI. A null model is stored but not passed to the timer.
        useCases.observeTimerModel()
            .onEach { model ->
                currentTimerModel = model
            }
            .onEach { model -> model?.let(timer::setModel) }
            .onEach { updateUiState(timer.currentState) }
            .flowOn(dispatchers.IO)
            .launchIn(viewModelScope)

        timer.observeState()
            .onEach { state -> updateUiState(state) }
            .flowOn(dispatchers.IO)
            .launchIn(viewModelScope)
    }

    private suspend fun updateUiState(timerState: TimerPhase) {
        // Finished phases are not mapped, so the last published state stays in place.
        if (timerState is TimerStateFinished) return

        val remainingTime = timer.totalRemainingTime
        val currentSet = timer.workoutDuration

        // Sound alerts become null when sound is disabled. TTS support is checked for the default
        // locale only after awaitReady returns, so each update may suspend until the service is
        // ready.
        val newState = uiStateMapper.createUiState(
            timerPhase = timerState,
            currentBreakTimeLeft = remainingTime,
            burpeeRestTimeLeft = currentSet,
            soundAlerts = settingsState.alertType.takeIf { settingsState.soundEnabled },
            ttsSupported = ttsService.run { awaitReady(); isLocaleSupported(Locale.getDefault()) }
        )

        _uiState.value = newState
    }

    /**
     * Unlike updateUiState, this maps any current phase, finished included, and assumes TTS is
     * supported because it cannot suspend to wait for the service.
     */
    private fun createInitialState() =
        uiStateMapper.createUiState(
            timerPhase = timer.currentState,
            currentBreakTimeLeft = timer.totalRemainingTime,
            burpeeRestTimeLeft = timer.workoutDuration,
            soundAlerts = settingsState.alertType.takeIf { settingsState.soundEnabled },
            ttsSupported = true
        )

}
