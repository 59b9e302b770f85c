/*
 * Paints progress inside a rounded outline: a background, a foreground that rises from the bottom
 * as progress grows, and a glow ring over the edge. Progress is read on each draw, so the paths
 * can be reused while the fill moves.
 */
package app.timer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath

internal class ProgressLayerDrawer(
    private val outerPath: Path,
    private val backgroundColor: Color,
    private val foregroundColor: Color,
    private val progress: () -> Float,
    private val innerPath: Path,
    private val glowColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(g: DrawScope) {
        g.clipPath(outerPath) {
            drawRect(color = backgroundColor)

            val progressValue = progress()
            // For progress 0.25 on a 400 px tall area, the top edge is at 0.75 * 400 = 300, and
            // the rect runs to the bottom, so the lowest 100 px are filled.
            val progressHeight = (1 - progressValue) * size.height
            drawRect(color = foregroundColor, topLeft = Offset(0.0f, progressHeight))

            // Only the ring between the outer and the inner path gets the glow color
            clipPath(innerPath, ClipOp.Difference) {
                drawRect(color = glowColor)
            }
        }
    }
}
