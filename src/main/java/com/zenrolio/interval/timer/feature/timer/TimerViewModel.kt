/*
 * Drives the timer input screen: a TimerInputController seeded from stored settings holds the
 * input, a presenter mirrors it into uiState, and clicks become commands, routes, settings edits
 * or continuations launched in viewModelScope. Settings are read once, blocking, at construction
 * and kept current in timerPreset by a collector started in init. The presenter is updated on
 * every input or tier emission, while ObserveInputStateContinuation runs only when the input state
 * differs from the previous one.
 */
package com.zenrolio.interval.timer.feature.timer

import app.analytics2.RequestCallbacks
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.flags.UserTierProvider
import app.time2.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.settings.Settings2
import app.dialog2.ExactAlarmsPermissionDelegate
import app.dialog2.NotificationsPermissionDelegate
import app.presetname.SessionController
import app.settings.proto.SettingsController
import app.timer.feature.CreatePreset
import app.timer.feature.ShowRestPicker
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import app.timer.feature.ShowSetsPicker
import app.timer.feature.ShowWorkPicker
import uistate.TimerStateHolderFactory
import app.timer.feature.TimerUseCases

/**
 * The three interfaces are implemented by delegation to the injected objects; onProgress and
 * onStart are overridden here instead of forwarded.
 */
class TimerViewModel @Inject constructor(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    internal val useCases: TimerUseCases,
    private val presetNameDialogDelegate: SessionController,
    private val notificationsPermissionDelegate: NotificationsPermissionDelegate,
    internal val exactAlarmsPermissionDelegate: ExactAlarmsPermissionDelegate,
    private val userTierProvider: UserTierProvider,
    uiStateHolderFactory: TimerStateHolderFactory,
) : BaseViewModel(),
    SessionController by presetNameDialogDelegate,
    NotificationsPermissionDelegate by notificationsPermissionDelegate,
    ExactAlarmsPermissionDelegate by exactAlarmsPermissionDelegate {
    /**
     * Blocks the constructing thread until settingsController.flow emits; a flow that completes
     * without emitting gives null, so Settings2.DEFAULT is used.
     */
    internal var timerPreset = runBlocking {
        settingsController.flow.firstOrNull()
    } ?: Settings2.DEFAULT

    /**
     * Seeds the controller with the sets, work and rest durations and skipLastRest held in
     * settings.
     */
    internal val timerInputController = timerPreset.uiState.timerInputState
        .let { state ->
            TimerInputController.State(
                sets = state.sets,
                workDuration = state.workDuration,
                restDuration = state.restDuration,
                skipLastRest = state.skipLastRest,
            )
        }
        .let(::TimerInputController)

    internal val timerPresenter = uiStateHolderFactory.create(timerInputController.state)

    val uiState = timerPresenter.state

    init {
        // The input state is re-emitted whenever the user tier changes.
        combine(
            timerInputController.publicState,
            userTierProvider.stateFlow,
        ) { state, _ -> state }
            .onEach(InputStateUpdater(timerPresenter)::invoke)
            .flowOn(dispatchers.default)
            .distinctUntilChanged()
            .onEach { state -> ObserveInputStateContinuation(this)(state) }
            .launchIn(viewModelScope)

        // Replaces timerPreset with each new settings value and forwards only the hint flag to the
        // presenter.
        settingsController.flow
            .onEach { timerPreset = it }
            .map { it.uiState.timerAppBarHintVisible }
            .onEach(timerPresenter::updatePresetHint)
            .launchIn(viewModelScope)
    }

    fun onSetsClick() {
        // Pickers open at the controller's current value, not at the one stored in timerPreset.
        sendCommand(ShowSetsPicker(timerInputController.state.sets))
    }

    fun onWorkClick() {
        sendCommand(ShowWorkPicker(timerInputController.state.workDuration))
    }

    fun onRestClick() {
        sendCommand(ShowRestPicker(timerInputController.state.restDuration))
    }

    /** Asks for the new preset's name; confirming it saves the input (see onProgress). */
    fun onSavePresetClick() {
        analytics.requestData("PresetNameDialogShow") {}
        // Hands DomainPreset.Stub.id and an empty name to the dialog delegate.
        presetNameDialogDelegate.onComplete(DomainPreset.Stub.id, "")
    }

    fun onCreatePresetClick() {
        sendRoute(CreatePreset)
    }

    /** The saved-preset hint is dismissed for good. */
    fun onHintClick() {
        viewModelScope.launch {
            // Copies the settings with only the hint flag changed; the stored timer input is left
            // as it is.
            settingsController.edit { it.copy(uiState = it.uiState.copy(timerAppBarHintVisible = false)) }
        }
    }

    /** Starts a workout from the current input once the exact-alarm permission allows it. */
    fun onStartClick() {
        viewModelScope.launch { StartWorkoutContinuation(this@TimerViewModel)() }
    }

    /** Back from the subscription screen: the tier may have changed, so it is read again. */
    fun onSubscriptionResult() {
        userTierProvider.refreshTier()
    }

    /** The name dialog's confirm: stores the current input as a preset with that name. */
    override fun onProgress(id: Long, name: String) {
        viewModelScope.launch {
            SavePresetContinuation(this@TimerViewModel, id, name)()
        }
    }

    /** The name dialog's cancel: closes it and logs the cancel. */
    override fun onStart() {
        onStop()
        analytics.requestData("PresetNameDialogCancelClick") { }
    }

    override suspend fun initialize() {
        withContext(dispatchers.default) {
            // Runs the continuation once on the default dispatcher with the controller's current
            // state, apart from the distinct-change runs started in init.
            ObserveInputStateContinuation(this@TimerViewModel)(timerInputController.state)
        }
    }
}
