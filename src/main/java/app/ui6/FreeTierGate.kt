/*
 * Chooses the attempt-limit label source for a list of exercises, based on the user's tier and the
 * workout count.
 */
package app.ui6

import app.flags.UserTierProvider
import app.tier.isUnlocked
import app.ui5.CountLabelSource
import app.ui5.RemainingCount
import app.ui5.UnlimitedCount

class FreeTierGate(private val userTierProvider: UserTierProvider) : TierGate {
    override fun resolveAttemptLimit(
        exercises: List<Any>,
        isPreset: Boolean,
        workoutCount: Int,
        freeAttemptsText: String
    ): CountLabelSource? {
        // Unlocked users, and empty or single-exercise lists, get null.
        if (userTierProvider.isUnlocked) return null
        val hasMultipleExercises = exercises.size > 1
        if (!hasMultipleExercises) return null
        // Example: a preset with 4 exercises at workoutCount 2 gets RemainingCount; at
        // workoutCount 3, or when not a preset, it gets UnlimitedCount.
        if (isPreset && workoutCount < 3) return RemainingCount(freeAttemptsText)
        return UnlimitedCount
    }
}
