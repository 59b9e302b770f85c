package app.timer.feature

import app.base.Route

/** Sent once a quick timer is stored and scheduled: the screen opens the fullscreen run. */
object TimerStarted : Route
