/*
 * Immutable snapshot of a paused set phase: beyond the common timing fields it records the set
 * number, total sets, exercise index, the phase that follows, the exercise if any, and whether the
 * pause is a break. All ten constructor values feed equals and hashCode, in the same order in
 * both.
 */
package app.timer.phase

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import kotlin.time.Duration

class TimerStatePaused(
    override val duration: Duration,
    override val state: TimerPhase2,
    override val remainingDuration: Duration,
    override val progress: Float,
    override val set: Int,
    override val totalSets: Int,
    override val exerciseIndex: Int,
    override val nextPhase: PhaseType,
    val featuredExercise: FeaturedExercise?,
    val isBreak: Boolean,
) : SetPhase {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerStatePaused) return false
        if (duration != other.duration) return false
        if (state != other.state) return false
        if (remainingDuration != other.remainingDuration) return false
        if (progress.compareTo(other.progress) != 0) return false
        if (set != other.set) return false
        if (totalSets != other.totalSets) return false
        if (exerciseIndex != other.exerciseIndex) return false
        if (nextPhase != other.nextPhase) return false
        // The exercise is matched by reference, not equals, so two pauses built from separately
        // loaded but equal exercises compare unequal; hashCode still agrees, since one instance
        // always hashes the same.
        if (featuredExercise !== other.featuredExercise) return false
        if (isBreak != other.isBreak) return false
        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + remainingDuration.hashCode()
        result = 31 * result + progress.hashCode()
        // Int fields are added straight in and overflow wraps silently; for example, a running
        // result of 1 followed by set 2 gives 31*1+2 = 33.
        result = 31 * result + set
        result = 31 * result + totalSets
        result = 31 * result + exerciseIndex
        result = 31 * result + nextPhase.hashCode()
        result = 31 * result + (featuredExercise?.hashCode() ?: 0)
        result = 31 * result + isBreak.hashCode()
        return result
    }

    override fun toString(): String {
        return "Rest(duration=$duration, state=$state, remainingDuration=$remainingDuration, progress=$progress, set=$set, totalSets=$totalSets, exerciseIndex=$exerciseIndex, nextPhase=$nextPhase, nextExercise=$featuredExercise, isBreak=$isBreak)"
    }
}
