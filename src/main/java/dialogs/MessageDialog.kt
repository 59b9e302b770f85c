package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The app's confirmation dialog (delete a workout, remove an exercise...): [title], [message], a
 * confirm button with [confirmText] and a dismiss button ([dismissText], else the system "Cancel").
 * Dismissing by back or outside touch runs [onDismiss] too.
 */
@Composable
fun MessageDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(dismissText ?: stringResource(android.R.string.cancel)) }
        },
        title = { Text(title) },
        text = { Text(message) },
    )
}
