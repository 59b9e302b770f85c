/*
 * Attaches a context-menu gesture handler to a node and remembers where that node was last placed,
 * so a menu can be opened relative to it. The init block delegates pointer input to a node built
 * from contextMenuGestures, and onGloballyPositioned keeps the anchor current. ContextMenuPosition
 * uses that anchor to turn a local offset into a position in other coordinates. A menu may only be
 * positioned after placement, because position throws while the anchor is still null.
 */
package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size

class ContextMenuArea(var content: (suspend () -> Any?)?) : DelegatingNode(), CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode {

    // Coordinates of the anchor, set once the node has been placed.
    val anchor: MutableState<LayoutCoordinates?>

    init {
        // The never-equal policy makes every assignment notify readers, even when placement hands
        // back the same coordinates instance with a new position.
        anchor = mutableStateOf(null, neverEqualPolicy())
        val layoutListener = contextMenuGestures(this)
        val element: PointerEvent = PointerEvent(emptyList())
        delegate(SuspendingPointerInputModifierNode(layoutListener))
    }

    override fun onGloballyPositioned(scrollState: LayoutCoordinates) {
        (anchor as MutableState<LayoutCoordinates?>).value = scrollState
    }

    inner class ContextMenuPosition(val offset: Offset) : ContextMenuDataProvider {

        override fun data(): Modifier.Node {
            return this@ContextMenuArea
        }

        override fun contextMenuAnchorBounds(coordinates: LayoutCoordinates): Rect {
            val l = position(coordinates)
            return Rect(l, Size.Zero)
        }

        override fun position(focusProperties: LayoutCoordinates): Offset {
            val l = (anchor as MutableState<*>).value as LayoutCoordinates?
            if (l == null) {
                throw IllegalStateException("Tried to open context menu before the anchor was placed.")
            }
            // Maps offset from the anchor's space into the caller's space. For example, an anchor
            // at (100, 40) in the caller's space with an offset of (5, 5) gives (105, 45).
            return focusProperties.localPositionOf(
                l, offset
            )
        }
    }

    /** Runs the area's content first, if any, and then opens the menu at the given position. */
    suspend fun openMenu(menu: ContextMenuProvider, request: ContextMenuPosition) {
        // The content is awaited first, so the menu is shown only after it returns.
        content?.invoke()
        menu.showTextContextMenu(request)
    }

    companion object
}
