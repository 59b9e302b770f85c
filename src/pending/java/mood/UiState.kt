package mood

import app.workout.featured.TouchEvent

/**
 * Holds the selected mood and the current note text for the screen.
 */
data class UiState(
    val mood: TouchEvent,
    val noteText: String,
)
