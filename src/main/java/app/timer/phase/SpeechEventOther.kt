/*
 * Carries a free-text exercise name as an ExerciseName, compared and hashed by the string's
 * content, so separately built values with equal text are equal.
 */
package app.timer.phase

class SpeechEventOther(val exerciseName: String) : ExerciseName {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeechEventOther) return false
        if (exerciseName != other.exerciseName) return false
        return true
    }

    override fun hashCode(): Int {
        return exerciseName.hashCode()
    }

    override fun toString(): String {
        return "UserExerciseName(exerciseName=$exerciseName)"
    }
}
