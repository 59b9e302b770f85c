/*
 * Turns a preset, a hint flag and an access state into one UiState and publishes it through a
 * StateFlow. The constructor builds the first state, and updateState replaces it with a full
 * rebuild. The screen mode and formatter stay fixed for the object's life.
 */
package preset.edit.state

import app.text.ResourceText
import app.text.UiText
import app.timeformat.DurationFormatter
import app.timeformat.TimeSpanFormatter
import app.ui.util2.toLiteralText
import app.ui5.AnimatedNumberInfo
import app.util2.getTotalDuration
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.preset.edit.ui.ScreenMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration
import kotlin.time.DurationUnit

class PresetEditViewModel(
    preset: DomainPreset,
    private val screenMode: ScreenMode,
    showHints: Boolean,
    presetAccessState: PresetAccessState,
    private val durationFormatter: TimeSpanFormatter
) {
    private val _uiState = MutableStateFlow(
        buildUiState(preset, showHints, presetAccessState)
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private fun buildUiState(
        preset: DomainPreset,
        showHints: Boolean,
        presetAccessState: PresetAccessState
    ): UiState {
        // Create mode ignores the preset's name and shows the default title; edit mode shows the
        // name as stored.
        val title: UiText = when (screenMode) {
            ScreenMode.CREATE -> ResourceText(R.string.preset_name_default)
            ScreenMode.EDIT -> preset.name.toLiteralText()
        }
        // A zero total keeps saving disabled.
        val saveButtonEnabled = preset.getTotalDuration() > Duration.ZERO
        // The number is whole seconds, e.g. 90 for 1m30s. Every clock string comes from casting
        // the formatter, so it must be a DurationFormatter.
        val totalTimeData = AnimatedNumberInfo(
            number = preset.getTotalDuration()
                .toLong(DurationUnit.SECONDS),
            text = (this.durationFormatter as DurationFormatter).formatClock(
                preset.getTotalDuration()
            )
        )
        // With hints on: no exercises gives the create hint, one gives the edit hint, and two or
        // more give none.
        val tooltipText = if (showHints) {
            when {
                preset.exercises.isEmpty() -> ResourceText(R.string.preset_hint_create)
                preset.exercises.size == 1 -> ResourceText(R.string.preset_hint_edit)
                else -> null
            }
        } else {
            null
        }
        // Zero work or rest becomes null. The last rest shows only when it differs from the rest,
        // so 30s and 30s give null, but 0s after a 30s rest is still formatted. When locked, every
        // exercise except the first gets the overlay, e.g. false, true, true.
        val exerciseItems = preset.exercises.mapIndexed { index, exercise ->
            ExerciseItem(
                id = exercise.id,
                exerciseName = exercise.name.takeIf { it.isNotEmpty() }
                    ?.toLiteralText() ?: ResourceText(R.string.exercise_name_default),
                workDuration = exercise.workDuration.takeIf { it > Duration.ZERO }
                    ?.let { (this.durationFormatter as DurationFormatter).formatClock(it) },
                restDuration = exercise.restDuration.takeIf { it > Duration.ZERO }
                    ?.let { (this.durationFormatter as DurationFormatter).formatClock(it) },
                sets = exercise.sets,
                lastRestDuration = exercise.lastRestDuration.takeIf { it != exercise.restDuration }
                    ?.let { (this.durationFormatter as DurationFormatter).formatClock(it) },
                proOverlayVisible = index > 0 && presetAccessState is Locked
            )
        }
        return UiState(
            title = title,
            totalTimeData = totalTimeData,
            saveButtonEnabled = saveButtonEnabled,
            tooltipText = tooltipText,
            exercises = exerciseItems,
            presetAccessState = presetAccessState
        )
    }

    /**
     * Rebuilds from the new inputs; title mode and formatter still come from the constructor.
     */
    fun updateState(
        preset: DomainPreset,
        showHints: Boolean,
        presetAccessState: PresetAccessState
    ) = _uiState.update { buildUiState(preset, showHints, presetAccessState) }
}
