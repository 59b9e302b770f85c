/*
 * Sizes a row from a list of text layouts without measuring any child: the width sums each item's
 * first line end plus its packed width, clamped by the constraints, and the height is the first
 * item's packed height.
 */
package app.ui5

import common.PlacementBlock

import java.util.ArrayList

import layout.LayoutMeasurePolicy
import layout.LayoutMeasureResult
import text.TextLayout
import unit.ConstraintsFunctions

class RowWidthMeasurePolicy(
    val items: ArrayList<TextLayout>,
) : LayoutMeasurePolicy {
    override fun measure_3p2s80s(
        measureScope: androidx.compose.ui.layout.n_2,
        measurables: List<*>,
        constraints: Long,
    ): LayoutMeasureResult {
        var totalWidth = 0
        items.iterator().run {
            while (hasNext()) {
                val item = next()
                // Packed size: width in the high 32 bits, height in the low 32 bits.
                totalWidth += item.paragraph.lineEnd(0, false) + (item.size shr 32).toInt()
            }
        }

        val maxWidth = ConstraintsFunctions.constrainWidth(totalWidth, constraints)
        // With no items the width sum is 0 and the height is 0.
        val first = items.firstOrNull()
        return androidx.compose.ui.layout.n_2.b0(
            measureScope,
            maxWidth,
            if (first != null) (first.size and 0xffffffffL).toInt() else 0,
            PlacementBlock(24),
        )
    }
}
