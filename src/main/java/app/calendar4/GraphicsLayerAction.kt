/*
 * Interpolates graphics-layer properties from the fraction lambda each time it is invoked: mode 0
 * scales from 1x to 1.7x while rotating, any other mode fades and slides a fixed 1.15x layer, and
 * scale multiplies rotation and slide so its sign flips their direction.
 */
package app.calendar4

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp

/**
 * Applies scale, rotation, translation and alpha to a graphics layer.
 */
class GraphicsLayerAction(
    val scale: Int,
    val mode: Int,
    val fraction: () -> Float
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                val f = lerp(
                    1f,
                    1.7f,
                    fraction()
                )

                graphicsLayer.scaleX = f
                graphicsLayer.scaleY = f
                // With scale 2 and fraction 0.5 this gives 7.56 * 0.5 = 3.78 degrees.
                graphicsLayer.rotationZ =
                    lerp(
                        0f,
                        scale * 3.78f,
                        fraction()
                    )
            }
            else -> {
                graphicsLayer.alpha =
                    fraction()
                graphicsLayer.scaleX = 1.15f
                graphicsLayer.scaleY = 1.15f
                val f = graphicsLayer.size.width * 0.19f
                val f2 = scale.toFloat()
                // With width 100 and scale 1: fraction 0 gives 19 px, fraction 1 gives -27 px,
                // fraction 0.5 gives -4 px.
                graphicsLayer.translationX =
                    lerp(
                        f * f2,
                        graphicsLayer.size.width * -0.27f * f2,
                        fraction()
                    )
                graphicsLayer.rotationZ =
                    lerp(
                        1f * f2,
                        -2.1f * f2,
                        fraction()
                    )
            }
        }
    }
}
