package app.session

/**
 * The workout detail's access label (WorkoutDetailViewModel.resolveProLabelState): Hidden when the
 * workout runs freely, Limited with the free runs left, Locked when its exercises after the first
 * need PRO.
 */
sealed interface WorkoutAccessState

data object Hidden : WorkoutAccessState

data object Locked : WorkoutAccessState

typealias ProLabelState = WorkoutAccessState
typealias LimitedAccess = Limited
/** The state under which the exercises after the first are shown locked. */
typealias RunningState = Locked

/** The remove-from-history dialog of the workout detail; a rebuilt state starts hidden. */
sealed interface DeleteDialogState

data object DialogHidden : DeleteDialogState

/** Asks whether to remove the workout from the history (the options sheet's Remove). */
data object RemoveFromHistoryDialog : DeleteDialogState
