/*
 * Builds the geometry for a small dot badge in a top corner of the content each time the draw
 * cache is built, then hands it to IndicatorDrawContent together with the animation State. The
 * target rectangle is fixed for the life of the cache. The State object is passed along without
 * being read here, so its value is read only while drawing.
 */
package app.ui.bottomnav

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class IndicatorBackgroundDrawer(
    private val positionAnimatedState: State<Float>,
    private val indicatorColor: Color
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(scope: CacheDrawScope): DrawResult {
        val indicatorSize = 6.dp
        val strokeWidth = 2.dp
        // The indicator together with the cut-out border around it
        val outlineSize = strokeWidth * 2 + indicatorSize
        val offsetX = 0.dp
        val offsetY = (-1).dp

        // In LTR the box's right edge sits on the content's right edge; in RTL its right edge is
        // outlineSize from zero, so it hugs the left edge and the horizontal offset is mirrored.
        val x = when (scope.layoutDirection) {
            LayoutDirection.Ltr -> with(scope) { size.width + offsetX.toPx() }
            LayoutDirection.Rtl -> with(scope) { outlineSize.toPx() - offsetX.toPx() }
        }

        // This is the bottom edge of the box: with outlineSize 10dp and offsetY -1dp, the box runs
        // from 1dp above the top to 9dp below it. At density 2 on a 100px wide LTR item, that
        // gives the rect (80, -2) to (100, 18), centered at (90, 8).
        val y = with(scope) { offsetY.toPx() + outlineSize.toPx() }

        val bottomRight = Offset(x, y)
        val indicatorRect = with(scope) {
            Rect(
                topLeft = Offset(bottomRight.x - outlineSize.toPx(), bottomRight.y - outlineSize.toPx()),
                bottomRight = bottomRight
            )
        }

        val eps = 0.001f
        val inCenter = indicatorRect.center

        // A square 0.002px wide around the center, so the cut-out oval grows from a near point at
        // fraction 0.
        val animatedIndicatorStart = Rect(
            left = inCenter.x - eps,
            top = inCenter.y - eps,
            right = inCenter.x + eps,
            bottom = inCenter.y + eps
        )
        val animatedIndicatorEnd = indicatorRect

        // Created once per cache build, then reset and refilled on every draw.
        val paint = Path()
        return scope.onDrawWithContent(
            IndicatorDrawContent(
                paint = paint,
                endRect = animatedIndicatorEnd,
                startRect = animatedIndicatorStart,
                animatedState = positionAnimatedState,
                indicatorBrush = indicatorColor,
                indicatorCornerRadius = indicatorSize
            )
        )
    }
}
