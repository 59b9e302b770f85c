package app.ui.card2

/**
 * Which of a value card's minus and plus buttons work: both, one of them at a limit, or neither.
 */
enum class CardState {
    ENABLED,
    MINUS_DISABLED,
    PLUS_DISABLED,
    DISABLED,
}
