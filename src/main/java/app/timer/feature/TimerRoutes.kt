package app.timer.feature

import app.base.Route

/** Opens the subscription screen through the fragment's result launcher. */
object LaunchActivityResult : Route

/** Opens the preset editor for a new preset. */
object CreatePreset : Route
