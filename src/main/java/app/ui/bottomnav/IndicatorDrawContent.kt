/*
 * Draws one frame of the badge: it cuts an oval out of the content, growing with the animation
 * fraction, then paints a dot at the center of the final rectangle scaled by the same fraction.
 * The fraction is read from the State during drawing.
 */
package app.ui.bottomnav

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp

class IndicatorDrawContent(
    private val paint: Path,
    private val endRect: Rect,
    private val startRect: Rect,
    private val animatedState: State<Float>,
    private val indicatorBrush: Color,
    private val indicatorCornerRadius: Dp
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        // The path is shared across frames, so the previous oval must be cleared or ovals would
        // pile up.
        paint.reset()
        // At fraction 0.5 each edge lies halfway between the tiny start square and endRect.
        val currentRect = Rect(
            left = lerp(start = startRect.left, stop = endRect.left, fraction = animatedState.value),
            top = lerp(start = startRect.top, stop = endRect.top, fraction = animatedState.value),
            right = lerp(start = startRect.right, stop = endRect.right, fraction = animatedState.value),
            bottom = lerp(start = startRect.bottom, stop = endRect.bottom, fraction = animatedState.value)
        )
        paint.addOval(currentRect)
        // Cut the area around the indicator out of the content
        scope.clipPath(paint, ClipOp.Difference) {
            scope.drawContent()
        }
        // A 6dp value gives the dot a 3dp radius inside the 10dp box, leaving a 2dp cut-out ring
        // at fraction 1. At fraction 0 the scale is zero and no dot is painted.
        scope.scale(animatedState.value, endRect.center) {
            drawCircle(
                color = indicatorBrush,
                radius = indicatorCornerRadius.toPx() / 2.0f,
                center = endRect.center
            )
        }
    }
}
