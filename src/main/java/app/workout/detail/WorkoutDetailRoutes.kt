package app.workout.detail

import app.base.Route

/** Leaves the workout detail screen. */
object Back : Route

/** Asks for the permission the start needs; the timer starts once the request returns. */
object LaunchPermission : Route
