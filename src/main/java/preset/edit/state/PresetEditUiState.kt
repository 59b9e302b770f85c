/*
 * Everything the preset edit screen draws; PresetEditViewModel rebuilds it whole on each update.
 */
package preset.edit.state

import app.text.UiText
import app.ui5.AnimatedNumberInfo

data class UiState(
    val title: UiText,
    val totalTimeData: AnimatedNumberInfo,
    val saveButtonEnabled: Boolean,
    val tooltipText: UiText?,
    val exercises: List<ExerciseItem>,
    val presetAccessState: PresetAccessState,
)
