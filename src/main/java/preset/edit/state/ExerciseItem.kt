/*
 * Holds one exercise row of the preset editor, with durations preformatted and null when hidden.
 */
package preset.edit.state

import app.text.UiText

data class ExerciseItem(
    val id: Long,
    val exerciseName: UiText,
    val workDuration: String?,
    val restDuration: String?,
    val sets: Int,
    val lastRestDuration: String?,
    val proOverlayVisible: Boolean,
)
