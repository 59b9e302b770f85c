/*
 * Immutable snapshot of a timer that has finished, carrying total work and rest time besides the
 * common duration, remaining time and progress fields. Its next phase is fixed to
 * PhaseConstants.NONE, and equality and hashing cover every constructor value.
 */
package app.timer.phase

import kotlin.time.Duration

class TimerStateFinished(
    override val duration: Duration,
    override val state: TimerPhase2,
    override val remainingDuration: Duration,
    override val progress: Float,
    val totalWorkDuration: Duration,
    val totalRestDuration: Duration
) : TimerPhase {
    /**
     * Computed on each read rather than stored, so it stays out of equals and hashCode; being
     * constant it cannot make two instances differ.
     */
    override val nextPhase: PhaseType
        get() = PhaseConstants.NONE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerStateFinished) return false
        if (duration != other.duration) return false
        if (state != other.state) return false
        if (remainingDuration != other.remainingDuration) return false
        // Float.compareTo makes a NaN progress equal another NaN, consistent with Float.hashCode.
        if (progress.compareTo(other.progress) != 0) return false
        if (totalWorkDuration != other.totalWorkDuration) return false
        if (totalRestDuration != other.totalRestDuration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + remainingDuration.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + totalWorkDuration.hashCode()
        result = 31 * result + totalRestDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "Finish(duration=$duration, state=$state, remainingDuration=$remainingDuration, progress=$progress, totalWorkDuration=$totalWorkDuration, totalRestDuration=$totalRestDuration)"
    }
}
