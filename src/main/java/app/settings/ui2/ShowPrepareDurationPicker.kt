/*
 * Command carrying the duration a prepare-time picker opens at.
 */
package app.settings.ui2

import app.base.Command
import kotlin.time.Duration

data class ShowPrepareDurationPicker(val initialDuration: Duration) : Command
