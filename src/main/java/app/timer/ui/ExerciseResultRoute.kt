package app.timer.ui

import app.base.Route
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise

/** The exercise editor is done: hand [exercise] back to the preset editor (null = cancelled) and leave. */
data class ExerciseResultRoute(val exercise: DomainExercise?) : Route
