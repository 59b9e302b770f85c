package util

import androidx.compose.runtime.Composable
import app.screens.BackScaffold
import app.timer.workout.WorkoutPreviewViewModel
import bravetia.BackRoute

/** The featured workout preview's pieces (ActionDispatcher kind 8). */
object WorkoutPreviewUi {

    /** The preview's top bar: its back arrow leaves the preview (BraveTiaFragment navigates up on BackRoute). */
    @Composable
    fun WorkoutPreviewTopBar(viewModel: WorkoutPreviewViewModel) {
        BackScaffold(onBackClick = { viewModel.sendRoute(BackRoute) })
    }
}
