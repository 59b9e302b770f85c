package app.onboarding2

import app.util2.OnboardingScreen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The first onboarding's suspending clicks (ClickHandlerFunction 21): kind 0 ends the survey
 * (stored, onboarding completed, the paywall for free users); kind 1 asks for the notification
 * permission and then shows the survey.
 */
class OnboardingTask(
    private val viewModel: OnboardingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.onSurveyContinueClick()
            else -> {
                viewModel.permissionRequester.requestPermission()
                viewModel.stageState.push(OnboardingScreen.Survey)
            }
        }
    }
}
