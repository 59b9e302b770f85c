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
import app.settings.ui2.ShowAudioStreamPicker
import android.media.AudioManager
import androidx.core.content.getSystemService
import app.analytics2.logEvent
import app.audio.VolumeRegistrationCoroutine
import app.audio.VolumeStateMonitor
import app.settings.AlertType
import app.settings.toLegacyStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.sounds.RingtoneStateHolderFactory
import app.time2.AppDispatchers
import kotlinx.coroutines.runBlocking as runBlockingOrNull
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
    val deviceVolumeManager: DeviceVolumeManager,
    private val resetCorruptedRingtones: ResetCorruptedRingtones,
    private val eventBus: NavigationChannels,
    uiStateHolderFactory: RingtoneStateHolderFactory
) : BaseViewModel() {

    /**
     * Blocks once so the state holder starts from stored values; Settings.DEFAULT is used when no
     * value comes back.
     */
    internal var settings = runBlockingOrNull { settingsController.currentSettings() }
        ?: Settings.DEFAULT

    private val stateHolder = uiStateHolderFactory.createStateHolder(settings)

    val uiState = stateHolder.uiState

    init {
        settingsController.settings
            .onStart { resetCorruptedRingtones() }
            .onEach { settings = it }
            .onEach(stateHolder::updateState)
            .onEach { registerVolumeUpdates(if (it.soundEnabled) 0 else 1) }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        deviceVolumeManager.state
            .onEach(stateHolder::updateVolume)
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        // On clear, asks for focus on the Volume item; trySend never suspends and drops the
        addCloseable {
            registerVolumeUpdates(1)
        }
    }

    /**
     * Mode 0 has the volume monitor listen to volume and Do Not Disturb changes, any other mode
     * stops it (VolumeRegistrationCoroutine on the monitor's scope, on the IO dispatcher).
     */
    @Suppress("UNCHECKED_CAST")
    private fun registerVolumeUpdates(mode: Int) {
        val monitor = deviceVolumeManager as VolumeStateMonitor
        monitor.coroutineScope.launch(Dispatchers.IO, block = VolumeRegistrationCoroutine(monitor, null, mode) as suspend CoroutineScope.() -> Unit)
    }

    /** The sound switch: logged, then stored (ClickActionHandler kind 19). */
    fun onSoundChanged(enabled: Boolean) {
        analytics.logEvent(if (enabled) "SettingsSoundActivate" else "SettingsSoundDeactivate")
        viewModelScope.launch { settingsController.edit { it.copy(soundEnabled = enabled) } }
    }

    /** The audio stream row: the settings fragment shows the stream sheet with the stored stream selected. */
    fun onAudioStreamClicked() {
        eventBus.sendCommand(ShowAudioStreamPicker(settings.audioStream))
    }

    /**
     * The volume slider (ClickActionHandler kind 20): rounded to a step and set on the stored
     * stream without the system volume UI. When the system refuses to mute (Do Not Disturb), the
     * slider shows 1 instead of a mute that never took effect.
     */
    fun onVolumeChanged(value: Float) {
        val volume = value.roundToInt()
        try {
            val audioManager = (deviceVolumeManager as VolumeStateMonitor).context.getSystemService<AudioManager>()
                ?: throw IllegalStateException("The service AudioManager could not be retrieved.")
            audioManager.setStreamVolume(settings.audioStream.toLegacyStreamType(), volume, 0)
        } catch (e: Throwable) {
            if (e is SecurityException && volume == 0) stateHolder.uiState.update { it.copy(volumeLevel = 1) }
        }
    }

    /** The alert type (sound, voice ...): stored. */
    fun onAlertTypeChanged(type: AlertType) {
        viewModelScope.launch { settingsController.edit { it.copy(alertType = type) } }
    }
}
