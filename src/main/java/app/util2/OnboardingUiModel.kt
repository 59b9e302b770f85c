package app.util2

import app.model.SurveyState

/** The onboarding screens in stack order (TrackOnboardingStepLambda logs by these ordinals). */
enum class OnboardingScreen {
    Welcome,
    Features,
    Notifications,
    Survey,
}

/**
 * OnboardingViewModel's ui state: the top screen, the direction it was reached in, the time shown
 * on the welcome screen and the survey's state.
 */
data class OnboardingUiModel(
    val currentScreen: OnboardingScreen,
    val canGoBack: Boolean,
    val formattedTime: String,
    val surveyState: SurveyState,
)
