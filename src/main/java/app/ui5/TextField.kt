package app.ui5

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.compat.LocalAppColors

/**
 * The app's one-line text input (the name dialogs): the placeholder shows while the value is
 * empty, an error outlines the field and shows supportingText under it, and autoFocus takes the
 * focus when the field first appears.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    placeholder: String? = null,
    isError: Boolean = false,
    supportingText: String? = null,
) {
    val focusRequester = remember { FocusRequester() }
    val colors = LocalAppColors.current
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        singleLine = true,
        isError = isError,
        placeholder = if (placeholder != null) { { Text(placeholder, color = colors.inputHint) } } else null,
        supportingText = if (supportingText != null) { { Text(supportingText, color = colors.error) } } else null,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colors.onSurface,
            unfocusedTextColor = colors.onSurface,
            unfocusedBorderColor = colors.inputOutline,
            errorBorderColor = colors.error,
        ),
    )
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
