/*
 * Route that carries the preset to open in the preset editor.
 */
package app.presets

import app.base.Route
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

data class PresetEditScreen(val preset: DomainPreset) : Route
