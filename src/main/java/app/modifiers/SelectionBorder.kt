package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A ring of [radius] dp and [width] round the centre, drawn in [color] only while [selected]
 * (the colour swatches mark the chosen one with it).
 */
fun Modifier.selectionBorder(selected: Boolean, color: Color, radius: Int, width: Dp): Modifier =
    drawBehind {
        if (selected) drawCircle(color, radius = radius.dp.toPx(), style = Stroke(width.toPx()))
    }
