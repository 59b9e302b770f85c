/*
 * Holds a border width and brush as a value: equality compares the width wrapped as Dp plus the
 * brush, and hashCode and toString use the same two fields.
 */
package app.analytics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

class BorderStroke(val width: Float, val brush: Brush) {

    override fun equals(other: Any?) = this === other ||
            (other is BorderStroke && Dp(width) == Dp(other.width) && brush == other.brush)

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("BorderStroke(width=")
        builder.append(Dp(width)).append(", brush=")
        return builder.append(brush).append(')').toString()
    }
}
