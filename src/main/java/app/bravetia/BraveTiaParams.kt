/*
 * Carries a preset id, an optional BraveTia and its exercises together as one value.
 */
package app.bravetia

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia

data class BraveTiaParams(
    val presetId: Long,
    val braveTia: BraveTia?,
    val exercises: List<DomainExercise>,
) {
    /**
     * The printed name is Params.
     */
    override fun toString(): String =
        "Params(presetId=$presetId, braveTia=$braveTia, exercises=$exercises)"
}
