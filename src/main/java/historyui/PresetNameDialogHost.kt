package historyui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.presetname.SessionController
import com.zenrolio.interval.timer.R

/**
 * The preset name dialog of "save as preset" (the history list's and the workout detail's options): shown while the
 * controller's state is visible; each edit goes to onError, confirm saves the preset under the name (onProgress with
 * the workout id), dismiss cancels (onStart).
 */
@Composable
fun PresetNameDialogHost(controller: SessionController) {
    val nameDialog by controller.state.collectAsState()
    if (!nameDialog.visible) return
    AlertDialog(
        onDismissRequest = { controller.onStart() },
        title = { Text(stringResource(R.string.saveNewPreset)) },
        text = {
            OutlinedTextField(
                value = nameDialog.inputValue,
                onValueChange = { controller.onError(it) },
                isError = nameDialog.isError,
                singleLine = true,
                supportingText = nameDialog.errorMessage?.let { message -> @Composable { Text(message) } },
            )
        },
        confirmButton = {
            TextButton(onClick = { controller.onProgress(nameDialog.presetId, nameDialog.inputValue) }, enabled = !nameDialog.isError) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { controller.onStart() }) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}
