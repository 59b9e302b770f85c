package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/**
 * NumberText's measure policy: as wide as its characters side by side and as high as the tallest one
 * (within the constraints). It has no children; the characters are drawn by numberLayout.
 */
class ItemsSource(private val items: List<TextLayoutResult>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = items.sumOf { it.size.width }
        val height = items.maxOfOrNull { it.size.height } ?: 0
        return layout(constraints.constrainWidth(width), constraints.constrainHeight(height)) {}
    }
}

/**
 * Draws NumberText's characters in [color]. A character that changed rolls in (from below when the
 * number grows, from above when it falls) while the old one at that position rolls out; unchanged
 * characters stay put. Nothing animates on the first text. The row is placed by [textAlign].
 */
@Composable
fun Modifier.numberLayout(
    items: List<TextLayoutResult>,
    text: String,
    prevItems: List<TextLayoutResult>,
    textAlign: TextAlign,
    color: Color,
    animate: Boolean,
    decrease: Boolean,
): Modifier {
    val progress = remember { Animatable(1f) }
    LaunchedEffect(text) {
        if (animate) {
            progress.snapTo(0f)
            progress.animateTo(1f)
        }
    }
    return clipToBounds().drawBehind {
        val fraction = progress.value
        val rowWidth = items.sumOf { it.size.width }.toFloat()
        var x = when (textAlign) {
            TextAlign.Center -> (size.width - rowWidth) / 2f
            TextAlign.End, TextAlign.Right -> size.width - rowWidth
            else -> 0f
        }
        // +1: the new character comes from below and the old one leaves upwards; -1 the other way.
        val direction = if (decrease) -1f else 1f
        items.forEachIndexed { index, item ->
            val old = prevItems.getOrNull(index)
            val height = item.size.height.toFloat()
            if (fraction >= 1f || old === item) {
                drawText(item, color, Offset(x, 0f))
            } else {
                drawText(item, color, Offset(x, direction * height * (1f - fraction)), alpha = fraction)
                if (old != null) {
                    drawText(old, color, Offset(x, -direction * height * fraction), alpha = 1f - fraction)
                }
            }
            x += item.size.width
        }
    }
}
