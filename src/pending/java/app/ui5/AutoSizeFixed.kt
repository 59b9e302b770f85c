/*
 * Implements auto-size by always returning the font size it was built with, whatever the
 * constraints or text.
 */
package app.ui5

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.modifiers.TextAutoSizeLayoutScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

internal data class AutoSizeFixed(
    val fontSize: TextUnit
) : TextAutoSize {
    override fun TextAutoSizeLayoutScope.getFontSize(constraints: Constraints, text: AnnotatedString): TextUnit = fontSize
}
