package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.layout.LayoutCoordinates
import app.analytics.CallbackDispatcher

/*
 * The text context menu that ContextMenuArea (a decompiled Compose foundation node) was built against is not in
 * Compose 1.7.7; these carry the members the tree uses. Nothing in the tree provides a ContextMenuProvider, so a
 * menu opens only where one is provided.
 */

/** What a context menu needs from the area that opens it: where to show it and the node to read its items from. */
interface ContextMenuDataProvider {
    fun data(): Modifier.Node

    fun contextMenuAnchorBounds(coordinates: LayoutCoordinates): Rect

    fun position(coordinates: LayoutCoordinates): Offset
}

/** Shows a context menu for a data provider; returns once it is closed. */
fun interface ContextMenuProvider {
    suspend fun showTextContextMenu(dataProvider: ContextMenuDataProvider)
}

/** The menu provider of the composition (none unless provided). */
val ContextMenuKey: ProvidableCompositionLocal<ContextMenuProvider?> = compositionLocalOf { null }

/** ContextMenuArea's pointer input: a secondary-button press opens the menu at the pointer (CallbackDispatcher 25). */
fun contextMenuGestures(area: ContextMenuArea): suspend PointerInputScope.() -> Unit = {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
                val change = event.changes.first()
                change.consume()
                CallbackDispatcher(25, area).invoke(change.position)
            }
        }
    }
}
