/*
 * Measures a slider made of one thumb child and one track child and returns a layout that places
 * them through LayoutPlacer. The thumb is measured first with the incoming constraints, the track
 * then gets the width left over, and the results are written to thumbWidth and totalWidth so code
 * holding those holders can read them. The layout is as wide as both children together and as tall
 * as the taller one.
 */
package app.ui5

import java.util.NoSuchElementException

import layout.LayoutMeasurePolicy
import layout.LayoutMeasureResult
import layout.MeasurableItem
import math.MathFunctions
import runtime.FloatHolder
import runtime.MutableFloatHolder
import runtime.MutableIntHolder
import unit.ConstraintsFunctions
import unit.ConstraintsValue

class RangeSliderMeasurePolicy(
    val thumbWidth: FloatHolder,
    val totalWidth: MutableIntHolder,
    val fraction: Float,
) : LayoutMeasurePolicy {
    override fun measure_3p2s80s(
        measureScope: androidx.compose.ui.layout.n_2,
        measurables: List<*>,
        constraints: Long,
    ): LayoutMeasureResult {
        // Picks the first child for which g_2.a yields SliderComponent.THUMB; the track is then
        // searched among all children.
        for (thumbMeasurable in measurables as List<MeasurableItem>) {
            if (androidx.compose.ui.layout.g_2.a(thumbMeasurable) == SliderComponent.THUMB) {
                val thumbPlaceable = thumbMeasurable.measure(constraints)
                for (trackMeasurable in measurables) {
                    if (androidx.compose.ui.layout.g_2.a(trackMeasurable) == SliderComponent.TRACK) {
                        // The track gets the width that is left after the thumb.
                        val trackPlaceable = trackMeasurable.measure(
                            ConstraintsValue.copy(ConstraintsFunctions.offset(-thumbPlaceable.a, 0, constraints), 0, 0, 0, 0, 11)
                        )
                        // Example: a 40 px thumb and a 260 px track give a width of 300.
                        val width = thumbPlaceable.a + trackPlaceable.a
                        val height = Math.max(trackPlaceable.b, thumbPlaceable.b)
                        (thumbWidth as MutableFloatHolder).setFloat(thumbPlaceable.a.toFloat())
                        totalWidth.setInt(width)
                        return androidx.compose.ui.layout.n_2.b0(
                            measureScope,
                            width,
                            height,
                            LayoutPlacer(
                                trackPlaceable,
                                thumbPlaceable.a / 2,
                                (height - trackPlaceable.b) / 2,
                                thumbPlaceable,
                                MathFunctions.roundToInt(trackPlaceable.a * fraction),
                                (height - thumbPlaceable.b) / 2,
                            ),
                        )
                    }
                }
                // Reached when a thumb child exists but no track child does.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        }
        // Reached when no child is the thumb, including an empty list.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
