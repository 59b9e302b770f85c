package com.zenrolio.interval.timer.feature.timer

import app.analytics2.RequestCallbacks
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import billing.UserTierProvider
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
import kotlinx.coroutines.withContext
import app.settings.Settings2
import app.dialog2.ActionSink
import app.dialog2.ActionSource
import app.presetname.SessionController
import app.settings.proto.SettingsController
import uistate.TimerStateHolderFactory
import app.timer.feature.TimerUseCases
import util.awaitBlocking

class TimerViewModel @Inject constructor(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    private val useCases: TimerUseCases,
    private val presetNameDialogDelegate: SessionController,
    private val notificationsPermissionDelegate: ActionSource,
    private val exactAlarmsPermissionDelegate: ActionSink,
    userTierProvider: UserTierProvider,
    uiStateHolderFactory: TimerStateHolderFactory,
) : BaseViewModel(),
    SessionController by presetNameDialogDelegate,
    ActionSource by notificationsPermissionDelegate,
    ActionSink by exactAlarmsPermissionDelegate {
    /**
     * Read once, blocking, because the input controller below has to be seeded during
     * construction. If the settings flow completes empty, the defaults are used.
     */
    private var timerPreset = awaitBlocking {
        settingsController.getFlow().firstOrNull()
    } ?: Settings2.DEFAULT

    private val timerInputController = timerPreset.uiState.timerInputState
        .let { state ->
            TimerInputController.State(
                sets = state.sets,
                workDuration = state.workDuration,
                restDuration = state.restDuration,
                isLastRestSkipped = state.skipLastRest,
            )
        }
        .let(::TimerInputController)

    private val uiStateHolder = timerInputController.getState()
        .let(uiStateHolderFactory::create)

    val uiState = uiStateHolder.getState()

    /**
     * The UI holder is updated before distinctUntilChanged, so a tier change still redraws. Only
     * input that actually changed is saved. flowOn moves just the combine and the UI update to the
     * default dispatcher; the save runs in viewModelScope's context.
     */
    init {
        // The input state is re-emitted whenever the user tier changes.
        combine(
            timerInputController.publicState,
            userTierProvider.getStateFlow(),
        ) { state, _ -> state }
            .onEach(uiStateHolder::updateState)
            .flowOn(dispatchers.default)
            .distinctUntilChanged()
            .onEach { state -> useCases.saveTimerInput(state) }
            .launchIn(viewModelScope)

        // Later settings replace the startup snapshot, and only the preset hint flag reaches the
        // UI holder.
        settingsController.getFlow()
            .onEach { timerPreset = it }
            .map { it.uiState.showPresetHint }
            .onEach(uiStateHolder::updatePresetHint)
            .launchIn(viewModelScope)
    }

    override fun onPresetNameConfirmed(id: Long, name: String) {
        viewModelScope.launch {
            useCases.savePreset(id, name)
        }
    }

    override fun onPresetNameDialogCancel() {
        dismissPresetNameDialog()
        analytics.logEvent("PresetNameDialogCancelClick") { }
    }

    /**
     * The input snapshot is taken and saved on the default dispatcher, and the caller suspends
     * until the save finishes.
     */
    override suspend fun persistState() {
        withContext(dispatchers.default) {
            useCases.saveTimer(timerInputController.getState())
        }
    }
}
