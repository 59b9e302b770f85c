package app.presets.ui

import app.ui5.FreeAttemptState

/**
 * UI model for a workout preset in the list.
 */
data class PresetItem(
    val id: Long,
    val name: String,
    val timeText: String,
    val typeText: String,
    val freeAttemptState: FreeAttemptState?,
)
