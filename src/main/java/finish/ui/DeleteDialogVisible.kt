/*
 * Delete dialog state for when the dialog is shown, carrying the preset name.
 */
package finish.ui

data class Visible(
    val presetName: String,
) : DeleteDialogState
