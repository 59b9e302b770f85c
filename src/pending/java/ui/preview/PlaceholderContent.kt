/*
 * Composable that shows the add_custom_dialog_text string resource as a label through
 * ImageTextButtons.LabelText.
 */
package ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.ui5.ImageTextButtons

@Composable
fun PlaceholderContent() {
    ImageTextButtons.LabelText(
        labelText = stringResource(R.string.add_custom_dialog_text)
    )
}
