/*
 * Command carrying what the options sheet shows for one preset.
 */
package app.preset3

import app.base.Command

internal data class ShowOptions(
    val id: Long,
    val name: String,
    val timeText: String,
    val proLabelVisible: Boolean,
) : Command
