package ui.carousel

/** A paywall content view that reports the scroll position at which its title leaves the screen. */
interface TitleScrollableView {
    var onTitleScrollPositionReady: ((position: Int) -> Unit)?
}
