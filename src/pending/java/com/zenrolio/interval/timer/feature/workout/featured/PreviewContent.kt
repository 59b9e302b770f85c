package com.zenrolio.interval.timer.feature.workout.featured

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.actions.ActionDispatcher

/**
 * The featured workout's preview screen over the fragment's view model: the compiled lambda that
 * BraveTiaFragment's compose view runs (ActionDispatcher kind 8, the WorkoutPreviewUi screen).
 */
@Composable
internal fun BraveTiaFragment.PreviewContent() {
    ActionDispatcher(uiModel, 8).invoke(currentComposer, 1)
}
