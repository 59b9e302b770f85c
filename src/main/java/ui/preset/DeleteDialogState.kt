package ui.preset

/**
 * The preset preview's delete dialog: Hidden, or shown for a preset name (VisiblePresetState).
 */
sealed interface DeleteDialogState {
    data object Hidden : DeleteDialogState
}
