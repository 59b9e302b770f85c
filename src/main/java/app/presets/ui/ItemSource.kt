/*
 * Declares the presets list's state source: presets and featured workouts are pushed in through
 * the setters, and the resulting screen state is read back as a flow.
 */
package app.presets.ui

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

/**
 * The presets list's state holder (PresetListViewModel in this package).
 */
interface ItemSource {
    val state: StateFlow<PresetsUiState>

    fun setPresets(presets: List<DomainPreset>)

    fun setFeaturedWorkouts(workouts: ImmutableList<BraveTia>)

    fun resetSelection()
}
