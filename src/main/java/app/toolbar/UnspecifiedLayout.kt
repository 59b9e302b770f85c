/*
 * An empty placeable for slots that are not shown. Placing it does nothing, its size is never set
 * here, and it reports Int.MIN_VALUE, Compose's unspecified value, for every alignment line.
 */
package app.toolbar

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

object UnspecifiedLayout : Placeable() {
    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {}

    override fun get(alignmentLine: AlignmentLine): Int = Int.MIN_VALUE
}
