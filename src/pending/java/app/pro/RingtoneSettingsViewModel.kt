package app.pro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.audio.DeviceVolumeManager
import app.base.BaseViewModel
import app.settings.Settings
import app.settings.proto.ResetCorruptedRingtones
import app.settings.proto.SettingsController
import app.settings.ui2.NavigationChannels
import app.settings.ui2.SettingItem
import app.sounds.RingtoneStateHolderFactory
import app.time2.AppDispatchers
import app.util.runBlockingOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class RingtoneSettingsViewModel @Inject constructor(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    private val deviceVolumeManager: DeviceVolumeManager,
    private val resetCorruptedRingtones: ResetCorruptedRingtones,
    private val eventBus: NavigationChannels,
    uiStateHolderFactory: RingtoneStateHolderFactory
) : BaseViewModel() {

    /**
     * Blocks once so the state holder starts from stored values; Settings.DEFAULT is used when no
     * value comes back.
     */
    private var settings = runBlockingOrNull { settingsController.currentSettings() }
        ?: Settings.DEFAULT

    private val stateHolder = uiStateHolderFactory.createStateHolder(settings)

    val uiState = stateHolder.uiState

    init {
        settingsController.settings
            .onStart { resetCorruptedRingtones() }
            .onEach { settings = it }
            .onEach(stateHolder::updateState)
            .onEach { eventBus.post(it) }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        deviceVolumeManager.state
            .onEach(stateHolder::updateVolume)
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        // On clear, asks for focus on the Volume item; trySend never suspends and drops the
        // request if the channel cannot take it.
        addCloseable {
            eventBus.focusRequests.trySend(SettingItem.Volume)
        }
    }
}
