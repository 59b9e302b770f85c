package app.onboarding2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.Route
import app.flags.UserTier
import app.flags.UserTierProvider
import app.flags.isBelowTier
import app.flow3.PermissionRequester
import app.model.FeatureState
import app.model.FlowState
import app.model.OnboardingStage
import app.model.StageCompleted
import app.model.SurveyState
import app.premium.gate.FeatureAccessProvider as PromoController
import app.premium.gate.PromoType
import app.survey.SurveyPreferences
import app.time2.AppDispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The name ClickHandlerFunction casts to. */
typealias OnboardingFlowViewModel = FlowViewModel

/**
 * The marketing onboarding ("Onboarding2": welcome, the four feature pages, survey), drawn by
 * OnboardingMarketingScreen. The stage stack lives in [navigator] (saved state); [flowState] is the
 * screen state; [routes] carries Close / ShowSubscription to OnboardingActivity.
 */
class FlowViewModel(
    private val savedState: SavedStateHandle,
    val dispatchers: AppDispatchers,
    analytics: RequestCallbacks,
    val onboardingController: OnboardingController,
    val surveyPreferences: SurveyPreferences,
    val permissionRequester: PermissionRequester,
    val userTierProvider: UserTierProvider,
    val promoController: PromoController,
) : ViewModel() {

    val logger: OnboardingLogger = AnalyticsOnboardingLogger(analytics)

    val navigator: WorkoutSurveyContract = WorkoutSurveyViewModel(savedState, surveyPreferences, dispatchers, logger)

    val flowState: StateFlow<FlowState> = (navigator as WorkoutSurveyViewModel).uiState
        .stateIn(viewModelScope, SharingStarted.Eagerly, StageCompleted(forwardDirection = true))

    private val routeChannel = Channel<Route>(Channel.BUFFERED)

    val routes: Flow<Route> = routeChannel.receiveAsFlow()

    /** Ends onboarding: recorded as completed, the screen closes, and users below PRO see the paywall. */
    fun continueOnboarding() {
        viewModelScope.launch {
            onboardingController.complete()
            routeChannel.send(Close)
            if (userTierProvider.isBelowTier(UserTier.PRO)) {
                routeChannel.send(ShowSubscription)
                promoController.reportFeature(PromoType.SUBSCRIPTION)
            }
        }
    }

    /** The survey's checked answers, kept by key in the saved state WorkoutSurveyViewModel reads. */
    fun onSurveyStatusChange(responses: List<app.feedback.response.SurveyResponse>) {
        savedState["selectedKeys"] = responses.filter { it.checked }.map { it.key }.toSet()
    }

    companion object {
        /** The stage a screen state stands for (its ordinal picks the click's event name). */
        @JvmStatic
        fun stageOf(state: FlowState): OnboardingStage = when (state) {
            is StageCompleted -> OnboardingStage.Welcome
            is FeatureState -> OnboardingStage.entries[state.feature.ordinal + 1]
            is SurveyState -> OnboardingStage.Survey
        }
    }
}
