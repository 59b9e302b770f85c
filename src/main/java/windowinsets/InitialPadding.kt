package windowinsets

import android.view.View

/** A view's padding before any window insets were added to it. */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        fun of(view: View): InitialPadding =
            InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    }
}
