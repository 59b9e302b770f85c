package app.main.tabs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.badge.UiState
import app.base.BaseViewModel
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.time2.UserInfoProvider
import app.timer.feature.NotificationUpdateCoroutine
import app.timer.feature.SuspendTaskLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking

internal class TimerViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    private val userInfoProvider: UserInfoProvider,
) : BaseViewModel() {

    // The initial state is loaded synchronously and falls back to the default one
    private val mutableTimerState: MutableStateFlow<UiState> =
        MutableStateFlow(runBlocking(block = NotificationUpdateCoroutine(this, null, 5)) as UiState? ?: UiState.DEFAULT)

    /**
     * Read-only view; only this class can write the state.
     */
    val timerState: StateFlow<UiState> = mutableTimerState.asStateFlow()

    /**
     * Declared after mutableTimerState so that property is already set when collection starts;
     * flowOn moves the settings flow and onEach onto the default dispatcher, and launchIn ties
     * collection to viewModelScope, so it stops when the view model is cleared.
     */
    init {
        settingsController
            .settingsFlow
            .onEach(SuspendTaskLambda(this, null, 7))
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }
}
