/*
 * Modifier element that builds a VerticalPaddingNode with addEndPadding set, and reports itself as
 * navigationBarInsets to the inspector.
 */
package com.zenrolio.interval.timer.commons.ui.compose.layout

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.padding.VerticalPaddingNode

internal object NavigationBarInsetsElement :
    ModifierNodeElement<VerticalPaddingNode>() {
    override fun create() = VerticalPaddingNode(addEndPadding = true)

    /**
     * The element has no parameters, so an existing node has nothing to refresh.
     */
    override fun update(node: VerticalPaddingNode) = Unit

    override fun InspectorInfo.inspectableProperties() {
        name = "navigationBarInsets"
    }

    /**
     * Identity equality plus a fixed hash let Compose treat every use as the same element.
     */
    override fun equals(other: Any?) = other === this

    override fun hashCode() = -1288389323
}
