package app.ui.content

/** The phase a featured-workout screen shows (WorkoutUiStateMapper): getting ready, work, rest, or a break. */
enum class WorkoutPhase { PREPARE, WORK, REST, BREAK }
