package app.common

import androidx.compose.runtime.LongState
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise

/**
 * derivedStateOf calculations over a picker's selection. Kind 21 (PickerContent): the selected
 * duration, in whole seconds, lies within a phase's range, 0 up to DomainExercise.PhaseMaxDuration.
 */
class DerivedLambda(private val selection: LongState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean =
        selection.longValue in 0..DomainExercise.PhaseMaxDuration.inWholeSeconds
}
