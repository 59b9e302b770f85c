package app.timer.ui

import commands.Command
import kotlin.time.Duration

/**
 * Command carrying the duration the rest picker starts at.
 */
data class ShowRestPicker(val initialDuration: Duration) : Command
