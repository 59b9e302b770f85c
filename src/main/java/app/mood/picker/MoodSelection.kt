package app.mood.picker

/** How one mood option shows: nothing chosen yet, the chosen one, or one of the others (dimmed). */
enum class MoodSelection { NO_SELECTION, SELECTED, NOT_SELECTED }
