/*
 * A focus-properties modifier node that reports layout coordinates, or null, to its own callback
 * and then up the chain of same-keyed ancestors, all of them sharing the companion object as their
 * traversable key.
 */
package app.analytics

import app.layout.LayoutCoordinates
import app.node.FocusPropertiesProvider
import app.node.nearestAncestor
import compose.modifier.ModifierNode

class LocalFocusNode(val onMeasured: (LayoutCoordinates?) -> Unit) : ModifierNode(), FocusPropertiesProvider {
    val value: Companion = Companion

    // Notifies this node and then every ancestor with the same key.
    fun notifyChanged(coordinates: LayoutCoordinates?) {
        onMeasured.invoke(coordinates)
        val parent = nearestAncestor(this) as LocalFocusNode?
        if (parent != null) {
            parent.notifyChanged(coordinates)
        }
    }

    override fun traversableKey(): Any? = value

    companion object
}
