/*
 * A Route carrying a BraveTia workout and one featured exercise.
 */
package app.timer.workout

import app.base.Route
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia

data class ExerciseScreen(
    val workout: BraveTia,
    val exercise: FeaturedExercise,
) : Route
