package app.padding

import androidx.compose.ui.layout.Placeable as q_2

// Places the measured content shifted down by the top padding
internal class PaddedPlacementBlock(private val placeable: q_2, private val offset: Int) :
    (q_2.PlacementScope) -> Unit {
    /**
     * x stays 0, so only the vertical position moves, by offset.
     */
    override fun invoke(scope: q_2.PlacementScope) {
        with(scope) { placeable.place(0, offset) }
    }
}
