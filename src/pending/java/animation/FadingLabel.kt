/*
 * Draws a text label with a small downward-pointing triangular arrow beneath it, filled with the
 * same colour as the label's rounded background. The arrow's horizontal centre is read from a
 * mutable float state at draw time, so a parent can move the arrow after layout without
 * recomposing the label. Bottom padding reserves the arrow's height below the background.
 */
package animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compat.AppShapes

@Composable
fun AnimatedVisibilityScope.FadingLabel(
    backgroundColor: Color,
    arrowSize: DpSize,
    arrowOffset: MutableFloatState
) {
    // Draws the pointer arrow under the label, centred on the current arrow offset.
    val drawArrow: DrawScope.() -> Unit = remember(backgroundColor) {
        {
            val arrowWidth = arrowSize.width.toPx()
            val arrowHeight = arrowSize.height.toPx()
            val centerX = arrowOffset.floatValue
            val path = Path().apply {
                // The triangle's base lies arrowHeight above the bottom edge and its tip touches
                // the bottom, so a 9dp arrow fills the reserved strip.
                moveTo(centerX - arrowWidth / 2, size.height - arrowHeight)
                lineTo(centerX + arrowWidth / 2, size.height - arrowHeight)
                lineTo(centerX, size.height)
                close()
            }
            drawPath(path, backgroundColor)
        }
    }
    // drawBehind comes before the bottom padding, so the arrow can draw over the full height,
    // while the background covers only the area above the strip.
    Text(
        text = stringResource(2131952382),
        modifier = Modifier
            .widthIn(max = 250.dp)
            .drawBehind(drawArrow)
            .padding(bottom = arrowSize.height)
            .background(backgroundColor, AppShapes.label)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )
}
