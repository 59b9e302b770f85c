package app.timer.coroutines

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.AnimatedFlowContent
import app.onboarding2.FlowViewModel
import app.onboarding2.WorkoutSurveyViewModel
import app.session.ClickHandlerFunction

/**
 * The marketing onboarding (the base variant of OldOnboardingPaywallConfig): welcome, the feature
 * pages and the survey, animated by AnimatedFlowContent. Skip (ClickHandlerFunction 26, the top
 * bar's title action) and continue (27) act on the shown stage; back (the top bar's back button, 24,
 * or the system back, 25) pops a stage and, from the first one, ends onboarding.
 */
@Composable
fun OnboardingMarketingScreen(viewModel: FlowViewModel? = null) {
    val flowViewModel = viewModel ?: viewModel<FlowViewModel>()
    val state by flowViewModel.flowState.collectAsState()
    BackHandler {
        if (!(flowViewModel.navigator as WorkoutSurveyViewModel).stageState.pop()) {
            ClickHandlerFunction(flowViewModel, 25).invoke()
        }
    }
    Row(modifier = Modifier.fillMaxSize()) {
        AnimatedFlowContent(
            targetState = state,
            onExitClick = {
                if (!(flowViewModel.navigator as WorkoutSurveyViewModel).stageState.pop()) {
                    ClickHandlerFunction(flowViewModel, 24).invoke()
                }
            },
            onExitAfterCompletion = { ClickHandlerFunction(flowViewModel, 26).invoke() },
            onClickForward = { ClickHandlerFunction(flowViewModel, 27).invoke() },
            onStatusChange = flowViewModel::onSurveyStatusChange,
        )
    }
}
