/*
 * Checks the resizable layout's height before each draw and reports each change as an ExpandState.
 * The first height measured is only recorded. A frame whose height differs from the last one is
 * not drawn.
 */
package resizing

import android.view.ViewTreeObserver

class ViewHeightListener(private val viewHolder: ActivityViewHolder, private val listener: (ExpandState) -> Unit) : ViewTreeObserver.OnPreDrawListener {

    /**
     * -1 means no height has been measured yet, so no previous height can be reported.
     */
    var lastHeight: Int = -1

    // Skips the frame in which the resizable layout changed its height.
    override fun onPreDraw(): Boolean {
        val layout = viewHolder.resizableLayout
        val parent = viewHolder.nonResizableLayout

        val height = layout.height

        val canPass = if (height != lastHeight) {
            if (lastHeight != -1) {
                // Example: parent height 2000 and layout top 100 leave 1900px, so a height of 1500
                // counts as window resizing.
                val isWindowResizing = height < (parent.height - layout.top)
                listener.invoke(ExpandState(isWindowResizing, newHeight = height, prevHeight = lastHeight))
            }
            lastHeight = height
            true
        } else false

        return !canPass
    }
}
