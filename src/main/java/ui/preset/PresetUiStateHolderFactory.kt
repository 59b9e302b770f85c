/*
 * An injected factory that hands its TimeSpanFormatter to every preset preview state holder, so
 * callers supply only the preset and its access state.
 */
package ui.preset

import app.timeformat.TimeSpanFormatter
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import javax.inject.Inject

/**
 * Creates the preset preview's state holder.
 */
class PresetUiStateHolderFactory @Inject constructor(
    private val durationFormatter: TimeSpanFormatter
) {
    fun create(preset: DomainPreset, workoutAccess: PresetAccessState): PresetViewModel =
        PresetViewModel(preset, workoutAccess, durationFormatter)
}
