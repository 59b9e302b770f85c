package app.history

import app.base.Route

/** Opens the featured workout with this index (BraveTia id) from the history. */
data class IndexRoute(val index: Int) : Route
