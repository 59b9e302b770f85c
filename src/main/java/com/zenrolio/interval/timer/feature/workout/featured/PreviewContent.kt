package com.zenrolio.interval.timer.feature.workout.featured

import androidx.compose.runtime.Composable

/**
 * The featured workout's preview screen over the fragment's view model (WorkoutPreviewScreen: the
 * list, its top bar and the start button), which BraveTiaFragment's compose view runs.
 */
@Composable
internal fun BraveTiaFragment.PreviewContent() {
    WorkoutPreviewScreen(uiModel)
}
