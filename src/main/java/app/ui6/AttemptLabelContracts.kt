package app.ui6

import app.ui5.CountLabelSource

/** The free-runs label of a workout or preset for the user's tier (FreeTierGate). */
interface FreeAttemptsProvider {
    fun resolveAttemptLimit(
        exercises: List<Any>,
        isPreset: Boolean,
        workoutCount: Int,
        freeAttemptsText: String
    ): CountLabelSource?
}

typealias TierGate = FreeAttemptsProvider

/** Texts of the workout tags: free runs left and the exercise count (ExerciseTextFormatter). */
interface WorkoutTagsTextProvider {
    fun formatRemainingAttempts(remaining: Int): String

    fun formatCountLabel(count: Int): String
}

typealias TextFormatter = WorkoutTagsTextProvider
