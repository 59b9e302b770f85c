/*
 * Immutable row model for one preset exercise, with durations as preformatted text.
 */
package ui.preset

import app.text.UiText

data class ExerciseItem(
    val id           : Long,
    val name          : UiText,
    val workDuration  : String?,
    val restDuration  : String?,
    val sets          : Int,
    val lastRestDuration : String?,
    val proOverlayVisible: Boolean
)
