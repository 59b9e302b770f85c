package app.dialog2

/**
 * Holds the state of an input dialog.
 *
 * @property value The current input string.
 * @property isError Flag indicating whether the input is currently in an error state.
 * @property errorMessage An optional message describing the error in detail.
 */
data class InputDialogState(
    val value: String,
    val isError: Boolean = false,
    val errorMessage: String? = null
)
