package app.timer.ui3

import app.ui.util2.UiText

/**
 * The featured workout preview's state (WorkoutPreviewViewModel.uiState): whether the workout's
 * animation assets are ready, the texts of its description card and its exercise rows.
 */
data class WorkoutPreviewState(
    val assetsState: AssetsState,
    val title: UiText,
    val duration: UiText,
    val difficulty: UiText,
    val description: UiText,
    val items: List<ExerciseItem>,
)
