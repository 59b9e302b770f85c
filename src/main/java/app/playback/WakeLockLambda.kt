/*
 * Holds or drops a partial wake lock according to the timer model: a null model or a paused state
 * releases and clears the lock, and any other state acquires one only if none is stored, timed out
 * after the workout's remaining time. The lock lives in the WakeLockManager reached through the
 * owner's powerManagerController, so every call shares that one slot.
 */
package app.playback

import android.os.PowerManager
import app.audio.WakeLockManager
import app.settings.Settings2
import app.timer.phase.TimerPhase2
import app.timer.steps.TimerModel

class WakeLockLambda(
    private val owner: TimerCoordinator
) {
    suspend fun update(model: TimerModel?) {
        when {
            model == null || model.state == TimerPhase2.PAUSED -> {
                val manager = owner.powerManagerController as WakeLockManager
                manager.wakeLock?.let { wakeLock ->
                    if (wakeLock.isHeld) {
                        wakeLock.release()
                    }
                }
                // Clearing the slot after release lets the next non-paused update build and
                // acquire a fresh lock.
                manager.wakeLock = null
            }

            else -> {
                // Timeout for the lock: the time the workout has left.
                val remaining = owner.timerFactory.create(model).getRemainingTime()

                val manager = owner.powerManagerController as WakeLockManager
                // An existing lock is left alone, so its timeout stays the one set when it was
                // first acquired.
                if (manager.wakeLock == null) {
                    val wakeLock = manager.powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "com.example.interval.timer.core:wakelock"
                    )

                    manager.wakeLock = wakeLock

                    wakeLock?.acquire(remaining.inWholeMilliseconds)
                }
            }
        }
    }
    suspend fun store(settings: Settings2) {
        owner.settings = settings
    }
}
