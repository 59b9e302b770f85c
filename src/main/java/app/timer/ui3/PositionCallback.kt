/*
 * Writes one integer into a MutableIntState, with kind choosing its source: kinds 0 to 2 take the
 * height of a LayoutCoordinates, 3 to 7 take the argument itself as an Int, and any other kind
 * takes the width. An argument whose type does not match the kind fails its cast with a
 * ClassCastException.
 */
package app.timer.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class PositionCallback(
    private val target: MutableIntState,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            // Stores the measured height
            0, 1, 2 -> {
                val coordinates = p1 as LayoutCoordinates
                target.intValue = coordinates.size.height
            }
            3, 4, 5, 6, 7 -> {
                target.intValue = p1 as Int
            }
            // Stores the measured width
            else -> {
                val coordinates = p1 as LayoutCoordinates
                target.intValue = coordinates.size.width
            }
        }
    }
}
