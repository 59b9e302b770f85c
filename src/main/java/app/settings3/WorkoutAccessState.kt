package app.settings3

/**
 * Where a pro/sales banner is placed (settings screen, preset editor), or NONE for previews.
 */
enum class WorkoutAccessState {
    NONE,
    CONSTRUCTOR,
    SETTINGS,
}
