/*
 * A placement callback that puts the held Placeable at the origin. It passes offset.offset, read
 * on each call, as the z-index.
 */
package compose.modifier

import androidx.compose.ui.layout.Placeable

class PlacementLambda(
	private val placementScope: Placeable,
	private val offset: OffsetHolder
): Function1<Placeable.PlacementScope, Unit> {
	override fun invoke(scope: Placeable.PlacementScope) {
		scope.place(placementScope, 0, 0, offset.offset)
	}
}
