package app.time2

/** The onboarding survey's workout answers, each with the key its answer is stored under. */
enum class WorkoutCategory(val key: String) {
    STRENGTH("strength_training"),
    HIIT("hiit_tabata"),
    HOME("home_workouts"),
    RUNNING("running_walking"),
    YOGA("yoga_stretching"),
    FOCUS("focus_sessions"),
    MEDITATION("mediation_breathing"),
    REHAB("therapy_rehabilitation"),
    OTHER("other"),
}
