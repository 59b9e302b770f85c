package app.ads3

/** The banner state the debug status overlay shows. */
enum class AdState { REQUESTING_AD, SHOWING, FAILED }

/** Where the line separating the banner from the screen goes. */
enum class SeparatorPosition { TOP, BOTTOM }
