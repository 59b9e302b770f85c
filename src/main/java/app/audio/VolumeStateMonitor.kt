/*
 * Publishes a StateFlow with the selected stream's minimum, maximum and current volume, plus
 * whether Do Not Disturb allows changes. Each recompute reads the stream from audioStreamProvider,
 * then queries AudioManager and the DND provider. It runs once during construction, for every
 * signal on commandChannel (fed by the broadcast receiver), and for every distinct audioStream
 * setting.
 */
package app.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import androidx.core.content.getSystemService
import app.settings.Settings2
import app.settings.proto.SettingsController
import android.os.Looper
import android.os.Build
import app.settings.toLegacyStreamType
import app.time2.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VolumeStateMonitor(
    val context: Context,
    val coroutineScope: CoroutineScope,
    private val dndStatusProvider: DndStatusProvider,
    private val audioStreamProvider: AudioStreamProvider,
    val dispatchers: AppDispatchers,
    settingsController: SettingsController
) : DeviceVolumeManager {

    private val audioManager = context.getSystemService<AudioManager>()
        ?: throw IllegalStateException("The service AudioManager could not be retrieved.")
    /**
     * Buffered, so trySend from onReceive normally succeeds without suspending. A signal dropped
     * on a full buffer loses nothing, because a queued one already forces a full recompute.
     */
    val commandChannel = Channel<Unit>(Channel.BUFFERED)

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            commandChannel.trySend(Unit)
        }
    }

    val handlerCallback = VolumeSettingsObserver(this, Handler(Looper.getMainLooper()), 0)
    /**
     * computeState runs during construction, so audioManager and the providers must be initialized
     * above this line; reordering would read them before they are set.
     */
    private val stateFlow = MutableStateFlow(computeState())

    override val state: StateFlow<VolumeState> = stateFlow.asStateFlow()

    init {
        coroutineScope.launch {
            // Loops until the channel closes or the scope is cancelled, and each signal triggers
            // exactly one recompute.
            for (command in commandChannel) {
                stateFlow.value = computeState()
            }
        }

        // distinctUntilChanged ignores settings emissions in which only fields other than
        // audioStream changed.
        settingsController.flowOf()
            .map { it.audioStream }
            .distinctUntilChanged()
            .onEach {
                stateFlow.value = computeState()
            }
            .launchIn(coroutineScope)
    }

    fun computeState(): VolumeState {
        // Falls back to the default stream when no settings value is available.
        val audioStream = audioStreamProvider.get()?.audioStream ?: Settings2.DEFAULT.audioStream
        // getStreamMinVolume exists only from API 28, so older devices use 0 as the floor.
        val minVolume = if (Build.VERSION.SDK_INT >= 28) audioManager.getStreamMinVolume(audioStream.toLegacyStreamType()) else 0
        val maxVolume = audioManager.getStreamMaxVolume(audioStream.toLegacyStreamType())
        val currentVolume = audioManager.getStreamVolume(audioStream.toLegacyStreamType())
        val isBlocked = dndStatusProvider.isVolumeBlocked(audioStream)

        return VolumeState(
            /* minValue = */ minVolume,
            /* maxValue = */ maxVolume,
            /* currentValue = */ currentVolume,
            /* changesAllowed = */ !isBlocked
        )
    }
}
