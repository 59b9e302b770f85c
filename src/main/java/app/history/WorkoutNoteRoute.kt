/*
 * A route that HistoryFragment turns into navigation to the given workout's note.
 */
package app.history

import app.base.Route
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout

data class WorkoutNoteRoute(val workout: DomainWorkout) : Route {
    override fun toString(): String = "WorkoutNote(workout=$workout)"
}
