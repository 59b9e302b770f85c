package app.onboarding2

import app.analytics2.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The marketing onboarding's suspending clicks, launched in the view model's scope: kind 0 sends
 * the survey and ends onboarding; kind 1 asks for the notification permission (API 33+) and then
 * shows the survey.
 */
class OnboardingFlowTask(
    private val viewModel: FlowViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val navigator = viewModel.navigator as WorkoutSurveyViewModel
        when (kind) {
            0 -> {
                val analytics = (viewModel.logger as AnalyticsOnboardingLogger).analytics
                // One event per selected answer; an empty set logs nothing.
                for (response in navigator.selectedKeys.value) {
                    analytics.logEvent("Onboarding2SurveySend") { with(it) { addParam("response".stringParam(response)) } }
                }
                withContext(viewModel.dispatchers.io) {
                    viewModel.surveyPreferences.setSurveyCompleted()
                }
                viewModel.continueOnboarding()
            }

            else -> {
                // The result is not checked: the survey follows either way.
                viewModel.permissionRequester.requestPermission()
                navigator.stageState.push(app.model.OnboardingStage.Survey)
            }
        }
    }
}
