package app.util2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.AnimatedFlowContent
import app.model.ExerciseStatus
import app.model.FeatureState
import app.model.FlowState
import app.model.StageCompleted

/**
 * The page of the old onboarding for the screen on top of its stack: welcome, the feature pages
 * (Features, then Notifications on API 33+) and the survey, drawn by the flow screens that the
 * marketing onboarding uses. A survey answer that changed is handed on by its index.
 */
@Composable
fun OnboardingPage(
    onNextClick: () -> Unit,
    state: OnboardingUiModel,
    onSkipClick: () -> Unit,
    onBackClick: () -> Unit,
    onOptionSelected: (Int) -> Unit,
) {
    val flowState: FlowState = when (state.currentScreen) {
        OnboardingScreen.Welcome -> StageCompleted(true)
        OnboardingScreen.Features -> FeatureState(true, ExerciseStatus.Constructor)
        OnboardingScreen.Notifications -> FeatureState(true, ExerciseStatus.Notifications)
        OnboardingScreen.Survey -> state.surveyState
    }
    Row(modifier = Modifier.fillMaxSize()) {
        AnimatedFlowContent(
            targetState = flowState,
            onExitClick = onBackClick,
            onExitAfterCompletion = onSkipClick,
            onClickForward = onNextClick,
            onStatusChange = { responses ->
                val old = state.surveyState.responses
                val index = responses.indices.firstOrNull { it < old.size && responses[it].checked != old[it].checked }
                if (index != null) onOptionSelected(index)
            },
        )
    }
}
