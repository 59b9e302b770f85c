package app.calendar2

/** The remove-from-history dialog: Hidden, or VisibleState for one workout. */
interface RemoveDialogState {
    data object Hidden : RemoveDialogState
}

/** The history's pro banner: Hidden, or VisibleProBannerState for a sales campaign. */
sealed interface ProBannerState {
    data object Hidden : ProBannerState
}
