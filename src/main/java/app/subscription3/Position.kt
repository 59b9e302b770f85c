package app.subscription3

/** Which of the (up to three) paywall plan slots. */
enum class Position {
    FIRST,
    SECOND,
    THIRD,
}
