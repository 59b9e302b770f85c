/*
 * Controls click feedback, both haptic and audio. updateFeedback or playFeedback sets whether
 * vibration and the key-click sound are on, and performClick then plays whatever is enabled.
 * Haptic changes are queued as tasks on the VibrationManager executor. Audio changes are applied
 * directly to AudioSettings, where the AudioManager is fetched on first need.
 */
package app.haptics

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.util.Log
import app.analytics.AnalyticsHolder
import app.context.AppContext

private const val TAG = "ClickFeedbackControl"

/** Whether clicks play the key-click sound; AudioSettings names this field muted. */
private var AudioSettings.enabled: Boolean
    get() = muted
    set(value) {
        muted = value
    }

class ClickFeedbackControl {
    val haptics: VibrationManager = VibrationManager()

    internal val audio: AudioSettings = AudioSettings()

    /**
     * If both flags are given, they are applied directly. Otherwise any null flag counts as false.
     * The application is checked against FeedbackPreferencesProvider only to log a warning, and
     * nothing is read from it. The cast to Application throws if the application context is not
     * one.
     */
    fun updateFeedback(context: Context, hapticsEnabled: Boolean?, audioEnabled: Boolean?) {
        var haptics1: Boolean
        var audio1: Boolean
        if (hapticsEnabled != null && audioEnabled != null) {
            playFeedback(hapticsEnabled, audioEnabled)
            return
        }

        val application = context.applicationContext as Application
        if (application !is FeedbackPreferencesProvider) {
            Log.w(TAG, "Application class does not implement FeedbackPreferencesProvider")
        }

        haptics1 = hapticsEnabled ?: false

        audio1 = audioEnabled ?: false

        playFeedback(haptics1, audio1)
    }

    fun playFeedback(haptics1: Boolean, audio1: Boolean) {
        // Enabling queues CheckVibratorTask and then EnableVibrationTask, in that order. Disabling
        // queues a plain flag change on the same executor instead of setting it at once.
        if (haptics1) {
            haptics.executor.execute(CheckVibratorTask(haptics, haptics))
            haptics.executor.execute(EnableVibrationTask(haptics, haptics))
        } else {
            haptics.executor.execute { haptics.wrapper.enabled = false }
        }

        if (audio1) {
            // The AudioManager is looked up only once. If the lookup throws, the error is logged
            // and the manager stays null, so performClick plays no sound even though audio is
            // marked enabled.
            if (audio.audioManager == null) {
                try {
                    audio.audioManager = AppContext.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                } catch (e: Resources.NotFoundException) {
                    AnalyticsHolder.getInstance().getLogger().logError("Failed to initialize audioManager", e)
                }
            }
            audio.enabled = true
        } else {
            audio.enabled = false
        }
    }

    fun performClick() {
        // The vibration is always queued. HapticVibrationTask itself skips it when the wrapper is
        // disabled or has no vibrator.
        haptics.executor.execute(HapticVibrationTask(haptics, HapticEffect::class.java))

        if (audio.enabled) {
            // With Android's playSoundEffect, a volume of -1 plays the effect at its default
            // volume.
            audio.audioManager?.playSoundEffect(AudioManager.FX_KEY_CLICK, -1.0f)
        }
    }
}
