package app.ui.indicator

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

/** A radio mark drawn in this element: a ring, with a dot inside while [selected]. */
fun Modifier.selectionIndicator(selected: Boolean, color: Color): Modifier = drawBehind {
    val radius = size.minDimension / 2f
    val stroke = radius / 6f
    drawCircle(color, radius - stroke / 2f, style = Stroke(width = stroke))
    if (selected) drawCircle(color, radius / 2f)
}
