/*
 * Chooses one screen of a multi-step flow from the current state and animates between screens
 * inside a row. Each state class maps to its own composable, and the exit, exit-after-completion
 * and forward callbacks are passed to whichever screen is shown.
 */
package app.model

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.exercise4.ExerciseScreen
import app.exercise4.ProgressButton
import app.feedback.response.ResponseContent
import app.feedback.response.SurveyResponse

/**
 * The content key is the state's class, so a new state of the same kind updates in place, and the
 * transition plays only when the kind of screen changes. Tapping an item flips the checked flag of
 * every response with that key and sends the whole new list to onStatusChange.
 */
@Suppress("FunctionName")
@Composable
internal fun RowScope.AnimatedFlowContent(
    targetState: FlowState,
    onExitClick: () -> Unit,
    onExitAfterCompletion: () -> Unit,
    onClickForward: () -> Unit,
    onStatusChange: (List<SurveyResponse>) -> Unit
) = AnimatedContent(
    modifier = Modifier.Companion.weight(Float.Companion.MAX_VALUE),
    targetState = targetState,
    contentKey = { flowState -> flowState::class },
    transitionSpec = { FeedbackTransition }
) { state ->
    when (state) {
        is Survey -> ResponseContent(
            isChecked = state.transitionForward,
            responses = state.responses,
            canContinue = state.isSubmitButtonVisible,
            onBackClick = onExitClick,
            onSettingsClick = onExitAfterCompletion,
            onContinueClick = onClickForward,
            onItemClick = { item -> onStatusChange(state.responses.map { if (it.key == item.key) it.withChecked(!it.checked) else it }) }
        )

        is Feature -> ExerciseScreen(
            state = state,
            onBackClick = onExitClick,
            onActionClick = onExitAfterCompletion,
            onExpand = onClickForward
        )

        is StageCompleted -> ProgressButton(
            state = state,
            onClick = onClickForward
        )
    }
}
