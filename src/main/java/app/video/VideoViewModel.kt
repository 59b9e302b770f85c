package app.video

/** The exercise video screen's view model is the featured exercise screen's (one class, two names). */
typealias VideoViewModel = app.exercise.detail.ExerciseDetailViewModel
