/*
 * Decides how a workout may be started. Workouts with at most one exercise, and users whose tier
 * is unlocked, are unrestricted. Locked users with more exercises are blocked unless the workout
 * is imported and the stored free-attempt count is below three.
 */
package app.time2

import app.flags.UserTierProvider
import app.settings.proto.SettingsController
import app.tier.isUnlocked
import kotlinx.coroutines.runBlocking

internal class WorkoutAccessPolicy(
    private val userTierProvider: UserTierProvider,
    private val settingsController: SettingsController,
) : WorkoutAccessProvider {

    override fun evaluate(input: WorkoutAccessInput): AttemptLimit {
        return when {
            input.exercises.size > 1 && !userTierProvider.isUnlocked -> {
                if (input.imported) {
                    // Blocks the calling thread while reading the count; a null count is treated
                    // as zero.
                    val attempts = runBlocking {
                        settingsController.getFreeWorkoutAttemptsCount()
                    } ?: 0
                    if (attempts < 3) {
                        // The count is read again for usedAttempts, so 2 stored attempts gives
                        // LimitedAttempts(2, 3).
                        LimitedAttempts(
                            /* usedAttempts = */ runBlocking {
                                settingsController.getFreeWorkoutAttemptsCount()
                            } ?: 0,
                            /* totalAttempts = */ 3,
                        )
                    } else {
                        Blocked
                    }
                } else {
                    Blocked
                }
            }
            else -> Unrestricted
        }
    }
}
