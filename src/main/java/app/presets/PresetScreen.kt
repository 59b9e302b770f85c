/*
 * Route that carries the preset to show in its fullscreen view.
 */
package app.presets

import app.base.Route
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

data class PresetScreen(val preset: DomainPreset) : Route
