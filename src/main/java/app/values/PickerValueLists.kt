package app.values

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise

/**
 * The rows the picker sheets offer, built on first use (`lazyNone(PickerValueLists(kind))`):
 * 2 hours of a day (0..23), 3 minutes (0..59), 4 set counts (DomainExercise.SetsMin..SetsMax),
 * anything else seconds (0..59). Minutes and seconds together reach DomainExercise.PhaseMaxDuration.
 */
class PickerValueLists(private val kind: Int) : () -> List<Int> {
    override fun invoke(): List<Int> = when (kind) {
        2 -> (0..23).toList()
        3 -> (0..59).toList()
        4 -> (DomainExercise.SetsMin..DomainExercise.SetsMax).toList()
        else -> (0..59).toList()
    }
}
