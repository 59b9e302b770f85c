package com.zenrolio.interval.timer.feature.workout.note

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compat.WorkoutTheme
import mood.MoodNoteContent
import workoutnote.WorkoutFinishViewModel

object WorkoutNoteComposables {

    /** The note screen: the mood picker and the note over the Save button; back leaves unsaved. */
    @Composable
    fun DoneScreen(viewModel: WorkoutFinishViewModel = viewModel()) {
        val state by viewModel.uiState.collectAsState()
        BackHandler(onBack = viewModel::onBackClicked)
        WorkoutTheme {
            MoodNoteContent(
                onSave = viewModel::onSaveClicked,
                uiState = state,
                onMoodSelected = viewModel::onMoodClicked,
                onNoteChanged = viewModel::onNoteChanged,
            )
        }
    }
}
