/*
 * Holds mutable UI state seeded from a workout's mood and note, with a null note becoming empty
 * text, plus a read-only view of it.
 */
package mood

import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WorkoutEditorState(workout: DomainWorkout) {
    val mutableState = MutableStateFlow(UiState(workout.mood, workout.note.orEmpty()))
    val state = mutableState.asStateFlow()
}
