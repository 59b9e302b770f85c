package resizing

/** One change of the window's content height (the keyboard opening or closing). */
data class ExpandState(val isResizing: Boolean, val newHeight: Int, val prevHeight: Int) {
    val fromHeight: Int get() = prevHeight
    val toHeight: Int get() = newHeight
}

/** The one height animator shared by all resizes; a new resize cancels and replaces it. */
object ResizeAnimator {
    var animator: android.animation.ValueAnimator = android.animation.ValueAnimator()
}
