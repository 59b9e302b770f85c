/*
 * Command holding the work picker's starting duration and an optional title.
 */
package app.timer.ui

import app.base.Command
import kotlin.time.Duration

data class ShowWorkPicker(val initialDuration: Duration, val title: String?) : Command
