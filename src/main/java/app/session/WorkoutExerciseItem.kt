/*
 * One exercise row; a null duration hides that part of the card.
 */
package app.session

import app.text.UiText

data class WorkoutExerciseItem(
    val id: Long,
    val name: UiText,
    val workDuration: String?,
    val restDuration: String?,
    val lastRestDuration: String?,
    val sets: Int,
    val proOverlayVisible: Boolean
)
