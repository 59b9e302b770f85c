package app.audio

import app.settings.StreamType
import kotlinx.coroutines.flow.StateFlow

/** The volume of the stream the cues play on (VolumeStateMonitor). */
interface DeviceVolumeManager {
    val state: StateFlow<VolumeState>
}

/** Whether Do Not Disturb silences a stream (NotificationDndProvider). */
interface DndStatusProvider {
    fun isVolumeBlocked(stream: StreamType): Boolean
}
