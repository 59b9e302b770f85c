/*
 * Draws a vertical progress bar: the track first, then a fill rising from the bottom, sized from
 * the progress State on each draw.
 */
package app.settings.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressCanvasDrawer(
  val trackColor: Color,
  val progressColor: Color,
  val showMarker: Boolean,
  val markerColor: Color,
  val progress: State<Float>
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope): Unit = scope.run {
    drawRect(trackColor)

    // The progress fill reaches from this height down to the bottom
    val percentageHeight = (1 - progress.value) * size.height
    // Example: progress 0.25 on a 200 px canvas starts the fill at y 150.
    drawRect(progressColor, topLeft = Offset(0f, percentageHeight))

    if (showMarker) {
        drawRect(markerColor)
    }
  }
}
