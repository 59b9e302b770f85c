/*
 * Immutable snapshot of what the finish screen shows; handlers replace it through copy instead of
 * changing it in place.
 */
package finish.ui

import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood

/**
 * The visibility flags are separate from the texts, so a text can stay set while its item is
 * hidden.
 */
data class UiState(
    val totalWorkText: String,
    val totalRestText: String,
    val workVisible: Boolean,
    val restVisible: Boolean,
    val isPreset: Boolean,
    val mood: WorkoutMood,
    val noteText: String,
    val presetVisible: Boolean,
    val shareTooltipVisible: Boolean,
    val deleteDialogState: DeleteDialogState,
)
