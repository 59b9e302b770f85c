/*
 * Picks one Vibrator wrapper at construction according to SDK level and exposes it as
 * vibratorImpl. Each subclass in the chain adds newer platform overloads. All of them play with
 * alarm-usage audio attributes. Construction throws if the Vibrator service is missing.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.RequiresApi
import androidx.core.content.getSystemService

internal class HapticsFactory(context: Context) {

    val vibratorImpl: BaseVibrator

    init {
        val vibrator = context.getSystemService<Vibrator>()
            ?: throw IllegalStateException("The service Vibrator could not be retrieved.")
        // Checks run from highest to lowest, so each device gets the newest wrapper it qualifies
        // for; SDK 31, for example, fails the first test and gets Api30Vibrator.
        vibratorImpl = if (Build.VERSION.SDK_INT >= 33) {
            Api33Vibrator(vibrator)
        } else if (Build.VERSION.SDK_INT >= 30) {
            Api30Vibrator(vibrator)
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Vibrator(vibrator)
        } else {
            BaseVibrator(vibrator)
        }
    }

    /**
     * Fallback for API levels below 26. One-shot and waveform use deprecated overloads,
     * vibrate(HapticType) does nothing and supportsEffect reports false, so typed effects stay
     * silent until Api30Vibrator overrides them.
     */
    @Suppress("DEPRECATION")
    open class BaseVibrator(val vibrator: Vibrator) {

        /**
         * These USAGE_ALARM attributes are shared by every vibrate call in the hierarchy; the API
         * 33 class converts them per call.
         */
        protected val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()

        @Suppress("DEPRECATION")
        open fun vibrateOneShot(duration: Long) {
            vibrator.vibrate(duration, audioAttributes)
        }

        @Suppress("DEPRECATION")
        open fun vibrateWaveform(timings: LongArray, amplitudes: IntArray) {
            // This overload takes no amplitudes and reads the pattern as alternating off and on
            // durations, starting with an off period; -1 disables repeat.
            vibrator.vibrate(timings, -1, audioAttributes)
        }

        open fun vibrate(effect: HapticType) {

        }

        open fun supportsEffect(effect: HapticType): Boolean = false
    }

    /**
     * Adds a one-shot at a fixed amplitude of 90 out of 255 and amplitude-aware waveforms. Typed
     * effects still fall through to the empty base method.
     */
    @Suppress("DEPRECATION")
    @RequiresApi(26)
    open class Api26Vibrator(vibrator: Vibrator) : BaseVibrator(vibrator) {

        override fun vibrateOneShot(duration: Long) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(duration, 90),
                audioAttributes
            )
        }

        override fun vibrateWaveform(timings: LongArray, amplitudes: IntArray) {
            vibrator.vibrate(
                VibrationEffect.createWaveform(timings, amplitudes, -1),
                audioAttributes
            )
        }
    }

    /**
     * First level that plays HapticType effects, by converting them through toVibrationEffect.
     * supportsEffect asks the device about the predefined effects.
     */
    @Suppress("DEPRECATION")
    @RequiresApi(30)
    open class Api30Vibrator(vibrator: Vibrator) : Api26Vibrator(vibrator) {

        final override fun supportsEffect(effect: HapticType): Boolean {
            return when (effect) {
                HapticType.TICK -> {
                    // areAllEffectsSupported returns VIBRATION_EFFECT_SUPPORT_YES (1) only for
                    // confirmed support, so an unknown or a no answer both yield false.
                    vibrator.areAllEffectsSupported(VibrationEffect.EFFECT_TICK) == 1
                }

                HapticType.CLICK -> {
                    vibrator.areAllEffectsSupported(VibrationEffect.EFFECT_CLICK) == 1
                }

                // SWITCH is a custom waveform rather than a predefined effect, so no device check
                // applies.
                HapticType.SWITCH -> true
            }
        }

        override fun vibrate(effect: HapticType) {
            vibrator.vibrate(
                effect.toVibrationEffect(),
                audioAttributes
            )
        }
    }

    /**
     * Plays the same effects as its parents, but passes VibrationAttributes built from the alarm
     * audio attributes to the API 33 overloads.
     */
    @Suppress("DEPRECATION")
    @RequiresApi(33)
    open class Api33Vibrator(vibrator: Vibrator) : Api30Vibrator(vibrator) {

        final override fun vibrateOneShot(duration: Long) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(duration, 90),
                audioAttributes.toVibrationAttributes()
            )
        }

        final override fun vibrate(effect: HapticType) {
            vibrator.vibrate(
                effect.toVibrationEffect(),
                audioAttributes.toVibrationAttributes()
            )
        }

        final override fun vibrateWaveform(timings: LongArray, amplitudes: IntArray) {
            vibrator.vibrate(
                VibrationEffect.createWaveform(timings, amplitudes, -1),
                audioAttributes.toVibrationAttributes()
            )
        }
    }
}
