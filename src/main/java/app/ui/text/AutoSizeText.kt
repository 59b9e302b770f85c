/*
 * Fits text by letting each layout pass report overflow and shrinking the size for the next pass,
 * keeping the text hidden until a pass fits. The String overload wraps its text and delegates.
 */
package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * A text that starts at fontSize and shrinks by a tenth until it fits its bounds and maxLines; it
 * is drawn only once it fits.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    fontSize: TextUnit,
) {
    // Both values are keyed on text and fontSize, so a new text or base size restarts at full size
    // and hidden. For example, 20 sp that keeps overflowing steps to 18, 16.2 and then 14.58 sp.
    var scaledSize by remember(text, fontSize) { mutableStateOf(fontSize) }
    var fits by remember(text, fontSize) { mutableStateOf(false) }
    // Each overflowing layout changes scaledSize, which recomposes this Text and lays it out
    // again; the loop ends only once a size fits.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        fontSize = scaledSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = { result ->
            if (result.didOverflowWidth || result.didOverflowHeight) scaledSize *= 0.9f else fits = true
        }
    )
}

@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    fontSize: TextUnit,
) {
    AutoSizeText(AnnotatedString(text), modifier, color, fontWeight, textAlign, maxLines, fontSize)
}
