/*
 * Bundles a preset with two boolean hint flags into one value object.
 */
package app.timer.params

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

data class Params(
    val preset: DomainPreset,
    val appBarHint: Boolean,
    val tabBadgeHint: Boolean
)
