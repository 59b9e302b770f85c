package app.workout.finish

import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
import kotlinx.coroutines.flow.MutableStateFlow

/** The mood and note of a workout as the note screen shows them. */
typealias MoodNoteState = mood.UiState

/** Holds the note screen's mood and note; FunctionReferenceAdapter kind 1 fills it from a stored workout. */
class MoodNoteStateHolder {
    val state = MutableStateFlow(MoodNoteState(WorkoutMood.EMPTY, ""))
}
