/*
 * Turns a cached path into a centred, round-capped stroke sized in pixels, drawing whichever
 * segment the shared state currently holds.
 */
package app.checkmark

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate

class CheckMarkPathDrawer(
    private val vector: Path,
    private val size: Float,
    private val strokeWidth: Float,
    private val color: Long,
    private val brush: State<Path>
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        var pathSize = vector.getBounds().size
        // Scale the path so that its width matches the requested size in pixels
        val scaleFactor = cacheDrawScope.density * size / pathSize.width
        vector.transform(Matrix().apply { scale(scaleFactor, scaleFactor) })
        pathSize = vector.getBounds().size
        val stroke = Stroke(
            width = cacheDrawScope.density * strokeWidth,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round
        )
        return cacheDrawScope.onDrawBehind {
            // Centres the path: a 48 px path in a 100 px area is offset by 26 px.
            translate(
                left = (this.size.width - pathSize.width) / 2,
                top = (this.size.height - pathSize.height) / 2
            ) {
                // The colour goes back from Long to ULong, keeping the bits packed by
                // drawCheckMark.
                drawPath(brush.value, Color(color.toULong()), style = stroke)
            }
        }
    }
}
