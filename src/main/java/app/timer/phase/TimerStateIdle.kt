/*
 * Immutable snapshot of a timer waiting before its next phase, holding the common timing fields
 * plus the upcoming phase type and the exercise due next, which may be null. Every field takes
 * part in both equals and hashCode, keeping the two consistent.
 */
package app.timer.phase

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import kotlin.time.Duration

class TimerStateIdle(
    override val duration: Duration,
    override val state: TimerPhase2,
    override val remainingDuration: Duration,
    override val progress: Float,
    override val nextPhase: PhaseType,
    val nextExercise: FeaturedExercise?,
) : TimerPhase {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerStateIdle) return false
        if (duration != other.duration) return false
        if (state != other.state) return false
        if (remainingDuration != other.remainingDuration) return false
        // Compared via Float.compareTo, so 0.0f and -0.0f count as different progress values while
        // NaN equals NaN.
        if (progress.compareTo(other.progress) != 0) return false
        if (nextPhase != other.nextPhase) return false
        if (nextExercise != other.nextExercise) return false
        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + remainingDuration.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + nextPhase.hashCode()
        // A null next exercise adds 0 to the 31-multiplier chain.
        result = 31 * result + (nextExercise?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Prepare(duration=$duration, state=$state, remainingDuration=$remainingDuration, progress=$progress, nextPhase=$nextPhase, nextExercise=$nextExercise)"
    }
}
