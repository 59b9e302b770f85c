/*
 * Command carrying the preset item whose options should be shown.
 */
package app.presets

import app.base.Command
import app.presets.ui.PresetItem

public data class ShowOptions(val item: PresetItem) : Command
