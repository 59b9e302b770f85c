/*
 * Draws a four-bar column chart as a draw-behind callback. The bars share one packed color and one
 * width, start at x = 0 and step right by strokeWidth + gap, and each bar's height scales the
 * canvas height by its own ratio.
 */
package app.finish.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawBehindLambda(
    private val ratioOne: Float,
    private val color: Long,
    private val strokeWidth: Float,
    private val gap: Float,
    private val ratioTwo: Float,
    private val ratioThree: Float,
    private val ratioFour: Float
) : Function1<DrawScope, Unit> {

    // Draws four bars anchored to the bottom edge; each ratio is a fraction of the canvas height.
    override fun invoke(onDrawBehind: DrawScope) {
        // Bar tops sit at canvasHeight minus bar height, so a ratio of 1 fills the full height and
        // 0 draws nothing. A ratio above 1 extends past the top edge.
        val canvasHeight = onDrawBehind.size.height
        val heightOne = canvasHeight * ratioOne
        // The Long is reinterpreted bit for bit as Compose's packed ULong color value, not read as
        // an ARGB Int.
        onDrawBehind.drawRect(
            color = Color(color.toULong()),
            topLeft = Offset(
                x = 0.0f,
                y = canvasHeight - heightOne
            ),
            size = Size(
                width = strokeWidth,
                height = heightOne
            )
        )

        // Worked example: with strokeWidth 10 and gap 20, the bars start at x = 0, 30, 60 and 90,
        // so the last bar's right edge lands at 100.
        val barOneX = strokeWidth + gap
        val heightTwo = canvasHeight * ratioTwo
        onDrawBehind.drawRect(
            color = Color(color.toULong()),
            topLeft = Offset(
                x = barOneX,
                y = canvasHeight - heightTwo
            ),
            size = Size(
                width = strokeWidth,
                height = heightTwo
            )
        )

        val barTwoX = barOneX + strokeWidth + gap
        val heightThree = canvasHeight * ratioThree
        onDrawBehind.drawRect(
            color = Color(color.toULong()),
            topLeft = Offset(
                x = barTwoX,
                y = canvasHeight - heightThree
            ),
            size = Size(
                width = strokeWidth,
                height = heightThree
            )
        )

        val barThreeX = barTwoX + strokeWidth + gap
        val heightFour = canvasHeight * ratioFour
        onDrawBehind.drawRect(
            color = Color(color.toULong()),
            topLeft = Offset(
                x = barThreeX,
                y = canvasHeight - heightFour
            ),
            size = Size(
                width = strokeWidth,
                height = heightFour
            )
        )
    }
}
