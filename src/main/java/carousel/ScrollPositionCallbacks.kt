package carousel

/**
 * A paywall content view that reports, once laid out, the scroll positions at which its title
 * leaves the screen and the app bar should change.
 */
interface ScrollPositionCallbacks {
    fun setOnTitleScrollPositionReady(callback: ((Int) -> Unit)?)

    fun setOnAppBarScrollPositionReady(callback: ((Int) -> Unit)?)
}
