/*
 * Draws a filled circle in the role's accent or primary color, then a stroked ring of the given
 * color over it, both centered in the draw area.
 */
package app.timer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.compat.roleAccentColor
import app.compat.rolePrimaryColor
import app.settings.ColorRole

internal class DrawBehindAction(
    private val brush: ColorRole,
    private val useBrushFill: Boolean,
    private val size: Float,
    private val color: Color,
    private val alpha: Float,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {

    override fun invoke(
        g: DrawScope
    ) {
        // The fill radius is size; the stroked ring's radius is the value named alpha, and its
        // width is strokeWidth.
        g.drawCircle(
            color = if (useBrushFill) {
                brush.roleAccentColor(true, true)
            } else {
                brush.rolePrimaryColor(false)
            },
            radius = size
        )

        g.drawCircle(
            color = color,
            radius = alpha,
            style = Stroke(width = strokeWidth)
        )
    }
}
