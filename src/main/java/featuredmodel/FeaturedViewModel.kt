package featuredmodel

/**
 * The featured workout preview's view model under the name its second screen version (FeaturedExercisesScreen)
 * uses: uiState, onItemClicked, onWorkoutActionButtonClicked are WorkoutPreviewViewModel's. Hilt key id 34.
 */
typealias FeaturedViewModel = app.timer.workout.WorkoutPreviewViewModel
