package workoutnote

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.base.Route
import app.settings.proto.SettingsController
import app.state.delegates.RequiredSavedStateDelegate
import app.time2.AppDispatchers
import app.workout.mapper.WorkoutMapper
import app.workout.mapper.WorkoutRepository
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mood.UiState

/** Leaves the note screen (WorkoutNoteFragment closes itself). */
object FinishWorkoutRoute : Route

/**
 * A past workout's mood and note (WorkoutNoteFragment, opened from the history with the workout
 * under "workout_value"): edits are kept in saved state, Save stores the workout and closes,
 * back closes without storing.
 */
class WorkoutFinishViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    private val workoutRepository: WorkoutRepository,
) : BaseViewModel() {

    /** The workout as edited so far. */
    var workoutState: DomainWorkout by RequiredSavedStateDelegate(savedState, "workout_value")

    private val state = MutableStateFlow(UiState(workoutState.mood, workoutState.note.orEmpty()))

    val uiState: StateFlow<UiState> = state.asStateFlow()

    fun currentWorkout(): DomainWorkout = workoutState

    /** Picking the selected mood again clears it. */
    fun onMoodClicked(mood: WorkoutMood) {
        workoutState = currentWorkout().copy(mood = if (mood == currentWorkout().mood) WorkoutMood.EMPTY else mood)
        state.value = state.value.copy(mood = workoutState.mood)
    }

    /** An empty note is stored as null. */
    fun onNoteChanged(note: String) {
        workoutState = currentWorkout().copy(note = note.ifEmpty { null })
        state.value = state.value.copy(noteText = note)
    }

    fun onSaveClicked() {
        viewModelScope.launch {
            workoutRepository.saveWorkout(WorkoutMapper.toDataWorkout(workoutState))
            sendRoute(FinishWorkoutRoute)
        }
    }

    fun onBackClicked() = sendRoute(FinishWorkoutRoute)
}
