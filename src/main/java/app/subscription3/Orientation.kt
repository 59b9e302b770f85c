package app.subscription3

/** How the paywall lays out its plans or features. */
enum class Orientation {
    HORIZONTAL,
    VERTICAL,
}
