package app.actions

import app.base.Command

/** Opens the colours settings child screen. */
data object ShowColors : Command

/** Opens the sound settings child screen. */
data object ShowSound : Command
