package app.compose

import Fc.z_2

/** Runs the area's content first, if any, and then opens the menu at the given position. */
fun openContextMenu(
    contextMenuArea: ContextMenuArea,
    contextMenuState: W.f_2,
    contextMenuPosition: ContextMenuArea.ContextMenuPosition
): suspend z_2.() -> Unit = {
    contextMenuArea.content?.invoke()
    contextMenuState.a(contextMenuPosition)
}
