/*
 * Publishes the tab badge state as a StateFlow. The value is seeded from the first stored settings
 * when the view model is built, then replaced on each emission of the settings flow. Both paths go
 * through badgeState, so the initial value and later updates follow one mapping.
 */
package app.main.tabs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.badge.UiState
import app.base.BaseViewModel
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.time2.UserInfoProvider
import app.settings.Settings2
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
        MutableStateFlow(runBlocking { badgeState(settingsController.getFirst()) } as UiState? ?: UiState.DEFAULT)

    /**
     * A read-only view, so only this class can change the badge state.
     */
    val timerState: StateFlow<UiState> = mutableTimerState.asStateFlow()

    /**
     * The mapping runs on dispatchers.default through flowOn, and collection stops when
     * viewModelScope is cancelled.
     */
    init {
        settingsController
            .settingsFlow
            .onEach { mutableTimerState.value = badgeState(it) }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    /** The presets tab badge follows the stored flag; no setting shows a badge on the settings tab. */
    private fun badgeState(settings: Settings2) = UiState(settings.uiState.presetsTabBadgeVisible, false)
}
