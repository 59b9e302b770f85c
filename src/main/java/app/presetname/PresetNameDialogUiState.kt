/*
 * Holds the preset name dialog's visibility, typed text and validation error.
 */
package app.presetname

data class PresetNameDialogUiState(
    val presetId: Long,
    val visible: Boolean,
    val inputValue: String,
    val isError: Boolean = false,
    val errorMessage: String? = null,
)
