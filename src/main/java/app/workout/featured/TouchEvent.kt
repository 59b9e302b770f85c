package app.workout.featured

// The workout's mood (NO_SELECTION, ECSTATIC, ...), imported under this name by the mood and history screens.
typealias TouchEvent = com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
