/*
 * Shows the quit-workout confirmation while the controller's quitDialogVisible flow is true.
 * Cancel logs its click and sets the flag false. Quit logs its click and launches QuitWorkoutTask
 * in the controller's viewModelScope.
 */
package app.interval.util

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.res.stringResource
import app.timer.control.QuitWorkoutTask
import app.timer.control.TimerController
import com.zenrolio.interval.timer.R
import kotlinx.coroutines.launch

/** Asks before quitting the running workout: cancel hides it, quit ends the run uncompleted. */
@Composable
fun QuitDialog(viewModel: TimerController) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // dialog follows the flag while the screen is visible.
    val visible by viewModel.quitDialogVisible.collectAsStateWithLifecycle()
    // Returning early puts nothing in the composition, so setting the flag false is all it takes
    // to hide the dialog.
    if (!visible) return
    // Tapping outside or pressing back calls onDismissRequest, which logs and hides the dialog as
    // the cancel button does.
    AlertDialog(
        onDismissRequest = {
            viewModel.analytics.requestData("QuitWorkoutDialogCancelClick") {}
            viewModel.quitDialogVisible.value = false
        },
        title = { Text(stringResource(R.string.quit_workout_dialog_title)) },
        confirmButton = {
            TextButton(onClick = {
                viewModel.analytics.requestData("QuitWorkoutDialogQuitClick") {}
                viewModel.viewModelScope.launch(block = QuitWorkoutTask(viewModel, null, 0))
            }) { Text(stringResource(R.string.quit_workout_dialog_quit)) }
        },
        dismissButton = {
            TextButton(onClick = {
                viewModel.analytics.requestData("QuitWorkoutDialogCancelClick") {}
                viewModel.quitDialogVisible.value = false
            }) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}
