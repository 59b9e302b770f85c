package app.preset3

import app.base.Route

/** Leaves the preset preview. */
internal data object NavigateBack : Route

/** Closes the preview through the screen's activity-result launcher. */
internal data object Dismiss : Route
