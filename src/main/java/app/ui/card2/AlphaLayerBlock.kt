/*
 * Sets a graphics layer's alpha from a State, read inside the layer block rather than during
 * composition.
 */
package app.ui.card2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerBlock(val alpha: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.alpha = alpha.value
    }
}
