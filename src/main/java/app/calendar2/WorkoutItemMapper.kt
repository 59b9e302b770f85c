package app.calendar2

import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout

/** Turns a day's workouts into the history list's rows (WorkoutItemsMapperImpl). */
interface WorkoutItemMapper {
    fun toWorkoutItems(workouts: List<DomainWorkout>): List<WorkoutItem>
}
