/*
 * Builds the preset editor's view model from the caller's preset, screen mode, first-run flag and
 * access state, adding the injected duration formatter.
 */
package preset.edit.state

import app.timeformat.TimeSpanFormatter
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode
import javax.inject.Inject

/**
 * Creates the preset editor's state holder.
 */
class UiStateHolderFactory @Inject constructor(
    private val durationFormatter: TimeSpanFormatter
) {
    /**
     * Builds a new view model on every call; nothing is cached or shared between calls.
     */
    fun createUiStateHolder(
        preset: DomainPreset,
        screenMode: ScreenMode,
        isFirstRun: Boolean,
        workoutAccess: PresetAccessState
    ): PresetEditViewModel =
        PresetEditViewModel(preset, screenMode, isFirstRun, workoutAccess, durationFormatter)
}
