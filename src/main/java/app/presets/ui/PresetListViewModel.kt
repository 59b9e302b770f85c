/*
 * Keeps the preset-list screen state in one MutableStateFlow and turns domain presets and featured
 * workouts into UI models. The initial state is loaded synchronously at construction by blocking
 * on loadWorkoutState, and it falls back to PresetsUiState.DEFAULT when that yields null.
 * setFeaturedWorkouts and setPresets each replace one list through an atomic update. setPresets
 * also clears the loading flag, so presets count as loaded only after its first call.
 * resetSelection hides the delete dialog and leaves both lists untouched.
 */
package app.presets.ui

import app.flags.SalesController
import ui.preset.DeleteDialogState
import app.text.ResourceText
import app.text.UiText
import app.settings.proto.SettingsController
import app.time2.UserInfoProvider
import app.timeformat.DurationFormatter
import app.ui6.ExerciseTextFormatter
import app.ui6.FreeTierGate
import app.util2.getCategoryRes
import app.util2.getIconRes
import app.util2.getNameRes
import app.util2.getTotalDuration
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

/**
 * Holds the state of the list of workout presets and featured workouts.
 */
class PresetListViewModel(
    internal val settingsController: SettingsController,
    private val durationFormatter: DurationFormatter,
    private val workoutTagsTextProvider: ExerciseTextFormatter,
    internal val userInfoProvider: UserInfoProvider,
    internal val salesController: SalesController,
    private val freeAttemptsProvider: FreeTierGate,
) : ItemSource {

    /**
     * runBlocking holds the constructing thread until loadWorkoutState returns; a null result
     * starts the screen from PresetsUiState.DEFAULT.
     */
    internal val _state = MutableStateFlow(
        runBlocking { loadWorkoutState() } ?: PresetsUiState.DEFAULT,
    )
    /**
     * Collectors get this read-only view, and all writes go through _state.
     */
    override val state: StateFlow<PresetsUiState> = _state.asStateFlow()

    /** Hides the access state of the selected preset. */
    override fun resetSelection() {
        // Only the delete dialog field changes; the preset and featured lists keep their current
        // values.
        _state.update { it.copy(deleteDialogState = DeleteDialogState.Hidden) }
    }

    /**
     * Maps the featured [workouts] to list items.
     */
    override fun setFeaturedWorkouts(workouts: ImmutableList<BraveTia>) {
        // update reruns the lambda if another writer changed the state in between, so the mapping
        // inside must not depend on running once.
        _state.update { state ->
            state.copy(
                workouts = workouts.map {
                    // Name and difficulty stay as resource-backed text and are resolved to strings
                    // later in the UI.
                    FeaturedItem(
                        id = it.id,
                        name = ResourceText(it.getNameRes()),
                        difficulty = ResourceText(it.getCategoryRes()),
                        imageResId = it.getIconRes(),
                    )
                },
            )
        }
    }

    /**
     * Sets the list of available workout [presets] to be displayed.
     */
    override fun setPresets(presets: List<DomainPreset>) {
        // Under contention the update lambda can rerun, which repeats this blocking settings read.
        _state.update { state ->
            val freeAttempts = runBlocking { settingsController.getFreeWorkoutAttemptsCount() }
            // The attempts count and its label are computed once per call and shared by every
            // preset in the list.
            val freeAttemptsText = workoutTagsTextProvider.formatRemainingAttempts(freeAttempts)
            state.copy(
                isPresetsLoading = false,
                presets = presets.map {
                    // Each preset's free-attempt state is resolved from its exercises, whether it
                    // was imported, and the shared count and label; the result is stored as is.
                    val freeAttemptState = freeAttemptsProvider.resolveAttemptLimit(
                        it.exercises,
                        it.imported,
                        freeAttempts,
                        freeAttemptsText,
                    )
                    // timeText is the preset's total duration formatted as a clock, and typeText
                    // is the label for its exercise count, for example the label for 5 when the
                    // preset has 5 exercises.
                    PresetItem(
                        id = it.id,
                        name = it.name,
                        timeText = durationFormatter.formatClock(it.getTotalDuration()),
                        typeText = workoutTagsTextProvider.formatCountLabel(it.exercises.size),
                        freeAttemptState = freeAttemptState,
                    )
                },
            )
        }
    }
}
