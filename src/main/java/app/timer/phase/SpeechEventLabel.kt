/*
 * Carries a FeaturedExercise as an ExerciseName; equality is by reference, so two labels match
 * only when they hold the same FeaturedExercise instance, and identical instances always share a
 * hash.
 */
package app.timer.phase

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise

class SpeechEventLabel(val featuredExercise: FeaturedExercise) : ExerciseName {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeechEventLabel) return false
        if (featuredExercise !== other.featuredExercise) return false
        return true
    }

    override fun hashCode(): Int {
        return featuredExercise.hashCode()
    }

    override fun toString(): String {
        return "ExerciseName(exercise=$featuredExercise)"
    }
}
