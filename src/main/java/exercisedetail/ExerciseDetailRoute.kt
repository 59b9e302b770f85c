package exercisedetail

import app.base.Route

/** Sent by the exercise video screen's close button; FeaturedExerciseFragment goes back on it. */
data object ExerciseDetailRoute : Route
