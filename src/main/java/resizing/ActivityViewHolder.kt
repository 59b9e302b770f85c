/*
 * Holds the fixed-size, resizable and content layouts of one screen.
 */
package resizing

import android.view.ViewGroup

data class ActivityViewHolder(
        val nonResizableLayout: ViewGroup,
        val resizableLayout: ViewGroup,
        val contentView: ViewGroup
) {
    companion object
}
