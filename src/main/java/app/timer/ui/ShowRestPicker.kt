/*
 * Command holding the starting duration for the rest picker.
 */
package app.timer.ui

import app.base.Command
import kotlin.time.Duration

data class ShowRestPicker(val initialDuration: Duration) : Command
