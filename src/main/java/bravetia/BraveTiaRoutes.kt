package bravetia

import app.base.Route

/** Leave the featured workout preview. */
data object BackRoute : Route

/** The featured workout's timer was started: open the fullscreen timer (BraveTiaFragment's result launcher). */
data object OpenResultRoute : Route
