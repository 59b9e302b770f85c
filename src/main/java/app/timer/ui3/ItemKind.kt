package app.timer.ui3

/** Content type of the rows in the featured workout list, so the lazy list reuses like rows. */
enum class ItemKind { Exercise }
