/*
 * Command asking for the work-duration picker, opened at the given duration.
 */
package app.timer.feature

import app.base.Command
import kotlin.time.Duration

public data class ShowWorkPicker(
    val initialDuration: Duration,
) : Command
