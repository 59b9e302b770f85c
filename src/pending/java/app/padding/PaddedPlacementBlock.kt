package app.padding

import androidx.compose.ui.layout.q_2

// Places the measured content shifted down by the top padding
internal class PaddedPlacementBlock(private val placeable: q_2, private val offset: Int) :
    (q_2.a_2) -> Unit {
    /**
     * x stays 0, so only the vertical position moves, by offset.
     */
    override fun invoke(scope: q_2.a_2) {
        q_2.a_2.h(scope, placeable, 0, offset)
    }
}
