/*
 * Builds the preset preview screen state from a domain preset and an access state, and exposes it
 * as a read-only StateFlow. createUiState turns each exercise into a display row with formatted
 * clock strings and an overlay flag. updateState rebuilds the whole state from new inputs, so no
 * field of the old state carries over.
 */
package ui.preset

import app.text.ResourceText
import app.text.UiText
import app.timeformat.DurationFormatter
import app.timeformat.TimeSpanFormatter
import app.ui.util2.toLiteralText
import app.ui5.AnimatedNumberInfo
import app.util2.getTotalDuration
import preset.edit.state.ExerciseItem
import preset.edit.state.Locked
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PresetViewModel(
    preset: DomainPreset,
    presetAccessState: PresetAccessState,
    private val durationFormatter: TimeSpanFormatter
) {
    /**
     * The constructor parameter durationFormatter is assigned before this initializer runs, so
     * createUiState can already use it.
     */
    val mutableUiState = MutableStateFlow(createUiState(preset, presetAccessState))
    val uiState: StateFlow<PresetUiState> = mutableUiState.asStateFlow()

    fun createUiState(p1: DomainPreset, p2: PresetAccessState): PresetUiState {
        val title = p1.name
        val totalSeconds = p1.getTotalDuration().toLong(DurationUnit.SECONDS)
        val totalDuration = p1.getTotalDuration()
        // A formatter that is not a DurationFormatter makes this cast throw, both at construction
        // and on every update.
        val formatter = durationFormatter as DurationFormatter
        val totalTimeData = AnimatedNumberInfo(totalSeconds, formatter.formatClock(totalDuration))
        val exercises = p1.exercises.mapIndexed { index, exercise ->
            // Unnamed exercises fall back to a string resource
            val name: UiText = exercise.name.takeIf { it.isNotEmpty() }?.let { toLiteralText(it) }
                ?: ResourceText(2131952534)
            // A zero or negative work or rest duration becomes null, so the card hides that part.
            ExerciseItem(
                id = exercise.id,
                exerciseName = name,
                workDuration = if (exercise.workDuration > Duration.ZERO) formatter.formatClock(exercise.workDuration) else null,
                restDuration = if (exercise.restDuration > Duration.ZERO) formatter.formatClock(exercise.restDuration) else null,
                sets = exercise.sets,
                lastRestDuration = if (exercise.lastRestDuration != exercise.restDuration) formatter.formatClock(exercise.lastRestDuration) else null,
                // Every exercise after the first is covered by an overlay in this access state
                proOverlayVisible = index > 0 && p2 is Locked
            )
        }
        // Each rebuild resets the delete dialog to Hidden, including one that was open.
        return PresetUiState(title, totalTimeData, exercises, DeleteDialogState.Hidden, p2)
    }

    fun updateState(preset: DomainPreset, workoutAccess: PresetAccessState) {
        val p1 = preset
        val p2 = workoutAccess
        // The new state is computed only from the arguments, not from the current value.
        mutableUiState.update { createUiState(p1, p2) }
    }
}
