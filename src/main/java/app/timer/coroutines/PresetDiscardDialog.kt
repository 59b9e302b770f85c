package app.timer.coroutines

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.zenrolio.interval.timer.R

/**
 * The preset editor's discard dialog: shown while the view model's discardDialogState is on (cancel
 * or back with unsaved changes); Discard leaves without saving, Cancel goes on editing.
 */
@Composable
internal fun PresetDiscardDialog(model: app.exercise3.PresetEditViewModel) {
    val visible by model.discardDialogState.collectAsState()
    if (!visible) return
    AlertDialog(
        onDismissRequest = model::onDiscardDismissed,
        title = { Text(stringResource(R.string.preset_discard_title)) },
        text = { Text(stringResource(R.string.preset_discard_message)) },
        confirmButton = { TextButton(onClick = model::onDiscardConfirmed) { Text(stringResource(R.string.preset_discard_confirm)) } },
        dismissButton = { TextButton(onClick = model::onDiscardDismissed) { Text(stringResource(R.string.action_cancel)) } },
    )
}
