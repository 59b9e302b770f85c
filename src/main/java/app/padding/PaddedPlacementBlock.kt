package app.padding

import androidx.compose.ui.layout.Placeable

// Places the measured content shifted down by the top padding
internal class PaddedPlacementBlock(private val placeable: Placeable, private val offset: Int) :
    (Placeable.PlacementScope) -> Unit {
    /**
     * x stays 0, so only the vertical position moves, by offset.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, offset) }
    }
}
