package app.workout

/** A stored workout as the data layer sees it. */
typealias WorkoutRecord = DataWorkout
