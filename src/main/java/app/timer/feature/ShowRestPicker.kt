/*
 * Command asking for the rest-duration picker, opened at the given duration.
 */
package app.timer.feature

import app.base.Command
import kotlin.time.Duration

public data class ShowRestPicker(
    val initialDuration: Duration,
) : Command
