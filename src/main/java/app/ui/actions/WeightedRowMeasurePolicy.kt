/*
 * Lays out exactly three children by index: index 2 is pinned to the bottom, index 1 to the
 * top-left corner, and index 0 is centered. It fills the full maximum width and height of its
 * constraints.
 */
package app.ui.actions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

// Measures the bottom child first, then the middle child in the height left above it
object WeightedRowMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val bottomPlaceable: Placeable = measurables[2].measure(constraints)

        // offset lowers both height bounds by the bottom child's height, clamped at zero; with
        // maxHeight 800 and a bottom of 200, the middle child gets at most 600.
        val middleConstraints = constraints.offset(vertical = -bottomPlaceable.height)

        val middlePlaceable = measurables[0].measure(middleConstraints)

        val topPlaceable = measurables[1].measure(constraints)

        return layout(constraints.maxWidth, constraints.maxHeight) {
            topPlaceable.place(0, 0)
            // Centered in the full layout, not the space above the bottom child: width 300 in 400
            // gives x 50; height 600 in 800 gives y 100.
            middlePlaceable.place((constraints.maxWidth - middlePlaceable.width) / 2, (constraints.maxHeight - middlePlaceable.height) / 2)
            bottomPlaceable.place(0, constraints.maxHeight - bottomPlaceable.height)
        }
    }
}
