package exerciseedit

import app.exercise.UiState
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel
import kotlin.coroutines.Continuation

/**
 * The exercise editor's fold over its ui states (ExerciseEditViewModel's runningFold, seeded with
 * the first state): each step hands on the newest state, so the fold always holds the state the
 * screen shows. The two middle arguments are the compiled lambda's continuation and label.
 */
internal class ContentStateCollector(
    private val viewModel: ExerciseEditViewModel,
    continuation: Continuation<*>?,
    private val label: Int,
) : suspend (UiState, UiState) -> UiState {

    override suspend fun invoke(previous: UiState, current: UiState): UiState = current
}
