/*
 * Layout modifier node that reserves vertical space above and below its content, sized from
 * composition locals read at measure time, and places the content below the top part.
 */
package app.padding

import app.compat.CompatUtils
import app.compat.statusBarHeight as LocalThemeA
import app.compat.navigationBarHeight as LocalThemeB
import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

internal class VerticalPaddingNode(
    val addStartPadding: Boolean = false,
    val addEndPadding: Boolean = false,
) : Node(), LayoutModifierNode, CompositionLocalConsumerModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Each cast throws if the local does not hold an Int, and a side that is turned off adds
        // 0.
        val muteExtraPadding =
            if (addEndPadding) CompatUtils.readCompositionLocal(this@VerticalPaddingNode, LocalThemeB) as Int else 0
        val toolsExtraPadding =
            if (addStartPadding) CompatUtils.readCompositionLocal(this@VerticalPaddingNode, LocalThemeA) as Int else 0
        val padding = muteExtraPadding + toolsExtraPadding
        // Measure with the padding taken off the available height, then add it back to the layout size
        val measured = measurable.measure(constraints.offset(0, -padding))
        // Width passes through, only clamped to the incoming constraints.
        val currentWidth = constraints.constrainWidth(measured.width)
        // Example: top 24 and bottom 48 with max height 800 give the child a max of 728; a child
        // 700 tall yields a layout height of 772, placed at y 24 with 48 left beneath.
        val currentHeight = constraints.constrainHeight(measured.height + padding)
        return layout(
            currentWidth,
            currentHeight,
            placementBlock = PaddedPlacementBlock(measured, toolsExtraPadding),
        )
    }
}
