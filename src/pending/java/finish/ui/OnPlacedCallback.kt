/*
 * Placement callback that records layout coordinates into a CoordinatesHolder, using kind to
 * choose which of its two slots to fill.
 */
package finish.ui

import androidx.compose.ui.layout.LayoutCoordinates
import tooltip.CoordinatesHolder

class OnPlacedCallback(
    private val holder: CoordinatesHolder,
    private val kind: Int,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Kind 0 stores the node's own coordinates; any other value stores its parent's
        // coordinates, which may be null.
        when (kind) {
            0 -> {
                holder.coordinates.value = coordinates
            }
            else -> {
                holder.parentCoordinates.value = coordinates.parentLayoutCoordinates
            }
        }
    }
}
