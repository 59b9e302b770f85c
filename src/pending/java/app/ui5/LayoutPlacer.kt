package app.ui5

import androidx.compose.ui.layout.q_2

class LayoutPlacer(
    val track: q_2,
    val trackX: Int,
    val trackY: Int,
    val thumb: q_2,
    val thumbX: Int,
    val thumbY: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as q_2.a_2
        // The track is placed before the thumb, so the thumb is drawn on top.
        q_2.a_2.l(scope, track, trackX, trackY)
        q_2.a_2.l(scope, thumb, thumbX, thumbY)
        return Unit
    }
}
