/*
 * Gates Compose haptic feedback on the user's vibration setting, with a preview settings object
 * that always reports vibration off.
 */
package app.ui.providers

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.vibration.VibrationSettings

/** Performs haptic feedback only while the user allows vibration. */
class HapticPerformer(
    private val hapticFeedback: HapticFeedback,
    private val vibrationSettings: VibrationSettings
) {
    fun performHapticFeedback(type: HapticFeedbackType = HapticFeedbackType.LongPress) {
        // The setting is read on every call, so a change applies from the next feedback without
        // rebuilding the performer.
        if (vibrationSettings.isVibrationEnabled()) {
            hapticFeedback.performHapticFeedback(type)
        }
    }
}

/** Previews never vibrate. */
object PreviewVibrationSettings : VibrationSettings {
    override fun isVibrationEnabled(): Boolean = false
}
