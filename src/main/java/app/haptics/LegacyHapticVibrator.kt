/*
 * Vibrates for a fixed 20 ms through the older duration-only API and ignores the requested effect
 * class.
 */
package app.haptics

import android.os.Vibrator

internal class LegacyHapticVibrator(vibrator: Vibrator) : VibratorWrapper(vibrator) {
    override fun vibrate(vibrator: Vibrator, hapticEffectClazz: Class<*>) {
        vibrator.vibrate(VIBRATION_DURATION_MS)
    }

    private companion object {
        const val VIBRATION_DURATION_MS = 20L
    }
}
