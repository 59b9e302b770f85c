package app.workouts

import app.workout.featured.BraveTiaModel
import app.workout.featured.modelFor
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia

/** The featured workouts' definitions: exercises and phase lengths (app/workout/featured/FeaturedWorkouts). */
object WorkoutCatalog {
    fun definitionOf(workout: BraveTia): BraveTiaModel = workout.modelFor()
}
