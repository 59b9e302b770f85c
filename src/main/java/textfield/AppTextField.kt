/*
 * Wraps Material 3's OutlinedTextField in the app palette and stretches it to full width, passing
 * value, edits and keyboard options straight through. The field is controlled: it shows [value],
 * so the caller must write onValueChange results back into value or typing shows no change.
 */
package textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.compat.LocalAppColors

/** The app's outlined text field in its colours, with a hint shown while empty and an optional label. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: String = "",
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    label: String? = null,
    readOnly: Boolean = false,
) {
    // The palette is read here and sets the hint colour, and the same colours for focused and
    // unfocused text and borders, so focus changes neither.
    val colors = LocalAppColors.current
    // maxLines follows singleLine by default (true gives 1, false gives Int.MAX_VALUE); a null
    // label passes a null slot instead of an empty Text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(placeholder, color = colors.inputHint) },
        label = label?.let { text -> @Composable { Text(text) } },
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colors.onSurface,
            unfocusedTextColor = colors.onSurface,
            focusedBorderColor = colors.inputOutline,
            unfocusedBorderColor = colors.inputOutline,
        ),
    )
}
