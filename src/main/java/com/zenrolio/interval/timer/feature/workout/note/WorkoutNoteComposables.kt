package com.zenrolio.interval.timer.feature.workout.note

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compat.WorkoutTheme
import mood.WorkoutScreen
import workoutnote.WorkoutFinishViewModel

object WorkoutNoteComposables {

    /** The note screen (mood.WorkoutScreen): the mood picker and the note over the Save button; back leaves unsaved. */
    @Composable
    fun DoneScreen(viewModel: WorkoutFinishViewModel = viewModel()) {
        WorkoutTheme {
            WorkoutScreen(viewModel)
        }
    }
}
