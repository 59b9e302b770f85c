package app.ui.card2

/**
 * Which of a value card's minus and plus buttons work: both, or one of them at a limit.
 */
enum class CardState {
    ENABLED,
    MINUS_DISABLED,
    PLUS_DISABLED,
}
