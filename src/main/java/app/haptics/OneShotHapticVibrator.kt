/*
 * Plays a 30 ms one-shot vibration at a fixed amplitude and ignores the effect class. The
 * annotation restricts it to Android O and later.
 */
package app.haptics

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
internal class OneShotHapticVibrator(vibrator: Vibrator) : VibratorWrapper(vibrator) {
    override fun vibrate(vibrator: Vibrator, hapticEffectClazz: Class<*>) {
        vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION_MS, VIBRATION_AMPLITUDE))
    }

    private companion object {
        const val VIBRATION_DURATION_MS = 30L
        /**
         * VibrationEffect amplitudes range from 1 to 255, so 90 is a moderate strength.
         */
        const val VIBRATION_AMPLITUDE = 90
    }
}
