/*
 * A command carrying a workout's id, name, time text, preset flag and PRO label visibility.
 */
package app.workout.detail

import app.base.Command

internal data class ShowOptions(val id: Long, val name: String, val timeText: String, val isPreset: Boolean, val proLabelVisible: Boolean) : Command
