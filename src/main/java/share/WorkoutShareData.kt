/*
 * Pairs a workout name with its exercises for sharing and importing.
 */
package share

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise

data class WorkoutShareData(
    val workoutName: String,
    val exercises: List<DomainExercise>,
)
