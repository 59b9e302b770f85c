package app.commands

import app.base.Command

/** The runtime permission [action] is requested, but only at the start destination. */
data class SuspendCommand(val action: String) : Command
