/*
 * Delete-dialog state that holds the preset's name, printed as Visible.
 */
package ui.preset

data class VisiblePresetState(val presetName: String) : DeleteDialogState {
    override fun toString(): String = "Visible(presetName=$presetName)"
}
