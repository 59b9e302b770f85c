/*
 * A (LayoutCoordinates) -> Unit callback that measures the distance from the element's top down to
 * the root's bottom edge. It converts that distance from pixels to dp and passes it to
 * onAvailableHeight.
 */
package app.ui5

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Reports the height between the element's top and the bottom of the root, in dp
internal class WidthCallback(
    private val onAvailableHeight: (Dp) -> Unit,
    private val density: Density,
    private val mode: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        when (mode) {
            0 -> {
                // Root height 2000 px with the element at y 500 gives 1500 px. An element placed
                // below the root's bottom gives a negative value.
                val heightBelow = layoutCoordinates.findRootCoordinates().size.height -
                        layoutCoordinates.positionInRoot().y
                // toDp divides by the density, so at 2.5 the 1500 px become 600 dp.
                val height = with(density) { heightBelow.toDp() }
                onAvailableHeight(height)
            }
            else -> {
                val heightBelow = layoutCoordinates.findRootCoordinates().size.height -
                        layoutCoordinates.positionInRoot().y
                val height = with(density) { heightBelow.toDp() }
                onAvailableHeight(height)
            }
        }
    }
}
