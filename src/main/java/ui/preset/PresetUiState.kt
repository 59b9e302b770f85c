/*
 * Immutable snapshot of the preset preview screen, holding the title, total-time animation data,
 * exercise rows, delete-dialog state and access state, printed under a UiState label.
 */
package ui.preset

import app.ui5.AnimatedNumberInfo
import preset.edit.state.ExerciseItem

data class PresetUiState(
    val title            : String,
    val totalTimeData    : AnimatedNumberInfo,
    val exercises        : List<ExerciseItem>,
    val deleteDialogState: DeleteDialogState,
    val presetAccessState: PresetAccessState
) {
    override fun toString(): String =
        "UiState(title=$title, totalTimeData=$totalTimeData, exercises=$exercises, deleteDialogState=$deleteDialogState, presetAccessState=$presetAccessState)"
}
