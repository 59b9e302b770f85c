package com.zenrolio.interval.timer.feature.fullscreen.finish

import app.base.Route

/** Closes the finish screen, and with it the fullscreen run. */
object CloseScreen : Route
