/*
 * Navigation route that carries the preset to be edited.
 */
package app.preset3

import app.base.Route
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

internal data class Edit(
    val preset: DomainPreset
) : Route
