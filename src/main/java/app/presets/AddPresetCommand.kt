package app.presets

import app.base.Command

/** The presets list's "+" button: the fragment opens the preset constructor in create mode. */
data object AddPresetCommand : Command
