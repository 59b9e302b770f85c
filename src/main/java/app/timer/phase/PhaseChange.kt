/*
 * Wraps one TimerPhase as a TimerEvent, so two PhaseChange values are equal, and hash alike,
 * exactly when their phases are equal.
 */
package app.timer.phase

class PhaseChange(val phase: TimerPhase) : TimerEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhaseChange) return false
        if (phase != other.phase) return false
        return true
    }

    override fun hashCode(): Int {
        return phase.hashCode()
    }

    override fun toString(): String {
        return "PhaseChange(phase=$phase)"
    }
}
