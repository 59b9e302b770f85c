/*
 * Input to evaluate: the workout's exercises and whether the workout was imported.
 */
package app.time2

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise

data class WorkoutAccessInput(
    val exercises: List<DomainExercise>,
    val imported: Boolean,
)
