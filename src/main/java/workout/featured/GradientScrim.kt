/*
 * Supplies the draw block that workoutCard passes to drawWithCache. The brush is built in the
 * cache block, so it is rebuilt only when the cache is invalidated, for example when the size
 * changes. Each draw then paints the content first and the gradient over it.
 */
package workout.featured

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Darkens the lower part of the card so the text on top of the image stays readable.
class GradientScrim(
    private val isDarkTheme: Boolean,
) : (CacheDrawScope) -> DrawResult {
    /**
     * The gradient runs from 44% of the height down to the bottom, and the stops are fractions of
     * that span; for a 176dp card it starts near 77.4dp, and stop 0.39 falls near 115.9dp (77.4 +
     * 0.39 × 98.6).
     */
    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        val gradientStart = drawWithCache.size.height * 0.44f
        val height = drawWithCache.size.height
        val brush =
            if (isDarkTheme) {
                // The dark theme ends deeper (0.61 and 0.83 alpha against 0.55 and 0.75); the
                // first two stops match in both themes.
                Brush.verticalGradient(
                    0f to Color.Black.copy(alpha = 0f),
                    0.39f to Color.Black.copy(alpha = 0.46f),
                    0.63f to Color.Black.copy(alpha = 0.61f),
                    1f to Color.Black.copy(alpha = 0.83f),
                    startY = gradientStart,
                    endY = height,
                )
            } else {
                Brush.verticalGradient(
                    0f to Color.Black.copy(alpha = 0f),
                    0.39f to Color.Black.copy(alpha = 0.46f),
                    0.63f to Color.Black.copy(alpha = 0.55f),
                    1f to Color.Black.copy(alpha = 0.75f),
                    startY = gradientStart,
                    endY = height,
                )
            }
        // drawContent runs first so the rectangle overlays the image; the rect spans the full size
        // but stays transparent above gradientStart.
        return drawWithCache.onDrawWithContent {
            drawContent()
            drawRect(brush)
        }
    }
}
