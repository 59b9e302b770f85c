/*
 * Turns volume-related events into short vibrations, but only while the vibration setting is on.
 * The flag is refreshed by collecting the settings flow in the supplied scope.
 */
package app.audio

import app.settings.proto.SettingsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HapticFeedbackPlayer(
    private val vibrator: HapticPlayer,
    scope: CoroutineScope,
    settingsController: SettingsController
) : VolumeEventListener {

    /**
     * Starts false, so events that arrive before the first settings emission produce no vibration.
     */
    private var enabled = false

    init {
        settingsController.flowOf()
            .onEach { enabled = it.vibrationEnabled }
            .launchIn(scope)
    }

    override fun onVolumeChanged() {
        if (enabled) {
            // Stops any ongoing vibration before the new pattern is queued on the same vibrator.
            vibrator.cancel()
            vibrator.vibrate(HapticType.SWITCH)
        }
    }

    override fun onRingerModeChanged() {
        if (enabled) {
            vibrator.cancel()
            vibrator.vibrate(HapticType.CLICK)
        }
    }

    override fun onNotificationPolicyChanged() {
        if (enabled) {
            vibrator.cancel()
            vibrator.vibrate(HapticType.CLICK)
        }
    }

    override fun onSettingsChanged() {
        if (enabled) {
            // Unlike the other events, no cancel is issued before the tick.
            vibrator.vibrate(HapticType.TICK)
        }
    }
}
