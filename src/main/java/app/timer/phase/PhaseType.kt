package app.timer.phase

/** What comes after the current phase, shown as a hint on the running timer. */
sealed interface PhaseType {
    companion object {
        /** No hint: single-exercise workouts and phases before a prepare step. */
        val NONE: PhaseType get() = PhaseTypeEmpty
    }
}

object PhaseTypeEmpty : PhaseType

/** Work comes next; text is the exercise name the user gave, if any. */
data class PhaseTypeNamed(val text: String?) : PhaseType

/** Rest comes next. */
object PhaseTypeCountdown : PhaseType

/** The workout ends after this phase. */
object PhaseTypeFinished : PhaseType

typealias PhaseConstants = PhaseType

fun WorkPhaseType(userExerciseName: String?): PhaseType = PhaseTypeNamed(userExerciseName)

val RestPhaseType: PhaseType get() = PhaseTypeCountdown

val NoPhaseType: PhaseType get() = PhaseTypeFinished
