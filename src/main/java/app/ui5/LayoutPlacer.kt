/*
 * Placement step for a two-child slider layout: invoked with a placement scope, it places the
 * track and then the thumb at the offsets fixed at construction.
 */
package app.ui5

import androidx.compose.ui.layout.Placeable

class LayoutPlacer(
    val track: Placeable,
    val trackX: Int,
    val trackY: Int,
    val thumb: Placeable,
    val thumbX: Int,
    val thumbY: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as Placeable.PlacementScope
        with(scope) {
            track.placeRelative(trackX, trackY)
            thumb.placeRelative(thumbX, thumbY)
        }
        return Unit
    }
}
