/*
 * Modifier element that builds a VerticalPaddingNode with addStartPadding set, and reports itself
 * as statusBarInsets to the inspector.
 */
package com.zenrolio.interval.timer.commons.ui.compose.layout

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.padding.VerticalPaddingNode

internal object StatusBarInsetsElement :
    ModifierNodeElement<VerticalPaddingNode>() {
    override fun create() = VerticalPaddingNode(addStartPadding = true)

    /**
     * The element has no parameters, so an existing node has nothing to refresh.
     */
    override fun update(node: VerticalPaddingNode) = Unit

    override fun InspectorInfo.inspectableProperties() {
        name = "statusBarInsets"
    }

    /**
     * Identity equality plus a fixed hash let Compose treat every use as the same element.
     */
    override fun equals(other: Any?) = other === this

    override fun hashCode() = 51032343
}
