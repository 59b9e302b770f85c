package app.exercise3

import app.base.Route

/** Leaves the preset editor. */
data object NavigateBack : Route

/** Opens the exercise editor for a new exercise. */
data object CreateExercise : Route

/** Asks for a rating after a preset was saved. */
data object ShowRatingPrompt : Route
