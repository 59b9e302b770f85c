/*
 * Copies an exercise with the edited sets and durations. The edited last rest is kept only when
 * sets > 1; with a single set it equals the rest.
 */
package com.zenrolio.interval.timer.feature.exercise.edit

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise

internal fun DomainExercise.applyState(state: ExerciseInputController.State): DomainExercise {
    return copy(
        sets = state.sets,
        workDuration = state.workDuration,
        restDuration = state.restDuration,
        lastRestDuration = state.lastRestDuration.takeIf { state.sets > 1 } ?: state.restDuration
    )
}
