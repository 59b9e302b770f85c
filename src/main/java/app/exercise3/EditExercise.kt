/*
 * Navigation route that carries the exercise chosen for editing.
 */
package app.exercise3

import app.base.Route
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise

data class EditExercise(val exercise: DomainExercise) : Route
