/*
 * Immutable screen state: title, animated and plain total time, exercise rows, delete dialog and
 * access state.
 */
package app.session

import app.text.UiText
import app.ui5.AnimatedNumberInfo

data class UiState(
    val title: UiText,
    val totalTimeData: AnimatedNumberInfo,
    val totalTime: String,
    val exercises: List<WorkoutExerciseItem>,
    val deleteDialogState: DeleteDialogState,
    val workoutAccessState: WorkoutAccessState
)
