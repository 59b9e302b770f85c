/*
 * Plays the system's predefined click effect and ignores the requested effect class. The
 * annotation limits callers to Android S and later.
 */
package app.haptics

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
internal class PredefinedHapticVibrator(vibrator: Vibrator) : VibratorWrapper(vibrator) {
    override fun vibrate(vibrator: Vibrator, hapticEffectClazz: Class<*>) {
        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
    }
}
