/*
 * Command holding the starting duration for the last-rest picker.
 */
package app.timer.ui

import app.base.Command
import kotlin.time.Duration

data class ShowLastRestPicker(val initialDuration: Duration) : Command
