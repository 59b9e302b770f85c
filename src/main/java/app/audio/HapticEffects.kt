/*
 * Converts audio attributes and haptic types into platform vibration objects, which the API 30 and
 * API 33 vibrator wrappers pass to the system.
 */
package app.audio

import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationAttributes
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

@Suppress("DEPRECATION")
internal fun AudioAttributes.toVibrationAttributes(): VibrationAttributes {
    return VibrationAttributesUtils.createBuilder(this)
        .build()
}

/**
 * SWITCH waveform: each duration in milliseconds pairs with the amplitude at the same index, so 75
 * ms at 5, 10 ms at 20, 5 ms at 110 and 10 ms at 20 make 100 ms in total.
 */
private val clickTimings = longArrayOf(75, 10, 5, 10)
private val clickAmplitudes = intArrayOf(5, 20, 110, 20)

@RequiresApi(Build.VERSION_CODES.Q)
internal fun HapticType.toVibrationEffect(): VibrationEffect {
    return when (this) {
        HapticType.TICK -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
        HapticType.CLICK -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
        HapticType.SWITCH -> VibrationEffect.createWaveform(
            clickTimings,
            clickAmplitudes,
            -1
        )
    }
}
