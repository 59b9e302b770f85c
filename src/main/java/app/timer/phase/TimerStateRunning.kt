/*
 * Immutable snapshot of a running set phase, carrying the common timing fields, the set position
 * within totalSets, the exercise index and the following phase, plus a nullable featured exercise
 * and a nullable user-entered exercise name. Equality and hashing cover all ten constructor values
 * in matching order.
 */
package app.timer.phase

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import kotlin.time.Duration

class TimerStateRunning(
    override val duration: Duration,
    override val state: TimerPhase2,
    override val remainingDuration: Duration,
    override val progress: Float,
    override val set: Int,
    override val totalSets: Int,
    override val exerciseIndex: Int,
    override val nextPhase: PhaseType,
    val featuredExercise: FeaturedExercise?,
    val userExerciseName: String?,
) : SetPhase {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerStateRunning) return false
        if (duration != other.duration) return false
        if (state != other.state) return false
        if (remainingDuration != other.remainingDuration) return false
        if (progress.compareTo(other.progress) != 0) return false
        if (set != other.set) return false
        if (totalSets != other.totalSets) return false
        if (exerciseIndex != other.exerciseIndex) return false
        if (nextPhase != other.nextPhase) return false
        // The featured exercise is compared by identity while the user name below is compared by
        // string content, so equal-text names from different sources still match.
        if (featuredExercise !== other.featuredExercise) return false
        if (userExerciseName != other.userExerciseName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + remainingDuration.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + set
        result = 31 * result + totalSets
        result = 31 * result + exerciseIndex
        result = 31 * result + nextPhase.hashCode()
        result = 31 * result + (featuredExercise?.hashCode() ?: 0)
        // Each nullable field adds 0 when null; with both absent, the last two steps just multiply
        // the running result by 31 twice.
        result = 31 * result + (userExerciseName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Work(duration=$duration, state=$state, remainingDuration=$remainingDuration, progress=$progress, set=$set, totalSets=$totalSets, exerciseIndex=$exerciseIndex, nextPhase=$nextPhase, featuredExercise=$featuredExercise, userExerciseName=$userExerciseName)"
    }
}
