/*
 * A route that HistoryFragment turns into navigation to the given workout's screen.
 */
package app.history

import app.base.Route
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout

data class WorkoutRoute(val workout: DomainWorkout) : Route {
    override fun toString(): String = "Workout(workout=$workout)"
}
