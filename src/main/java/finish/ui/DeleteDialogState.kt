package finish.ui

/** The finish screen's delete-preset dialog: hidden, or Visible with the preset's name. */
sealed interface DeleteDialogState {
    data object Hidden : DeleteDialogState
}
