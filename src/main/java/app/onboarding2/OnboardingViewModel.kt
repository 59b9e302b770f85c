/*
 * Drives the onboarding screens from a saved back stack and keeps one UI model in a state flow. A
 * change of top screen updates the current screen, then refreshes the welcome clock or rebuilds
 * the survey checkboxes from the saved selection. Option taps toggle that selection and rebuild
 * the same survey state. A broadcast receiver keeps the clock current. Finishing the survey marks
 * it completed and completes onboarding before any route is sent, with an extra subscription route
 * for users below the pro tier.
 */
package app.onboarding2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.R
import app.analytics.CommonUtils
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.feedback.response.SurveyResponse
import app.flags.UserTier
import app.flags.UserTierProvider
import app.flags.isBelowTier
import app.flow3.PermissionRequester
import app.model.SurveyState
import app.premium.gate.FeatureAccessProvider as PromoController
import app.premium.gate.PromoType
import app.presetname.BackStack
import app.settings.proto.SettingsController
import app.survey.SurveyPreferences
import app.time2.AppDispatchers
import app.time2.WorkoutCategory
import app.timeformat.TimeFormatter
import app.state.savedStateProperty
import app.util2.OnboardingScreen
import app.util2.OnboardingUiModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    val timeFormatter: TimeFormatter,
    val onboardingController: OnboardingController,
    val surveyPreferences: SurveyPreferences,
    val permissionRequester: PermissionRequester,
    val userTierProvider: UserTierProvider,
    val promoController: PromoController,
) : BaseViewModel() {

    /**
     * Keeps the constructor's analytics, so the overridden property and the click handlers use the
     * same instance.
     */
    val analyticsCallbacks: RequestCallbacks = analytics

    override val analytics: RequestCallbacks
        get() = analyticsCallbacks

    /**
     * Built on the saved-state handle, with Welcome as its starting screen.
     */
    internal val stageState = BackStack(savedState, OnboardingScreen.Welcome)

    /**
     * Backed by savedState under this key and defaulting to an empty set. It is the single source
     * for both the checked options and the continue flag.
     */
    private var selectedKeys: Set<String> by savedState.savedStateProperty(
        "KEY_SAVED_SELECTED_KEYS",
        emptySet()
    )

    /**
     * The order is fixed because onOptionSelected indexes into this list; reordering changes which
     * option a tap toggles. Every entry starts unchecked, and checked copies are made on each
     * update.
     */
    val workoutStages = listOf(
        SurveyResponse(WorkoutCategory.STRENGTH.key, R.string.survey_answer_strength, false),
        SurveyResponse(WorkoutCategory.HIIT.key, R.string.survey_answer_hiit, false),
        SurveyResponse(WorkoutCategory.HOME.key, R.string.survey_answer_home, false),
        SurveyResponse(WorkoutCategory.RUNNING.key, R.string.survey_answer_running, false),
        SurveyResponse(WorkoutCategory.YOGA.key, R.string.survey_answer_yoga, false),
        SurveyResponse(WorkoutCategory.FOCUS.key, R.string.survey_answer_focus, false),
        SurveyResponse(WorkoutCategory.MEDITATION.key, R.string.survey_answer_meditation, false),
        SurveyResponse(WorkoutCategory.REHAB.key, R.string.survey_answer_rehab, false),
        SurveyResponse(WorkoutCategory.OTHER.key, R.string.survey_answer_other, false)
    )

    /**
     * The first screen is the stack's top cast to OnboardingScreen, which throws if the top is
     * another type. Options start unchecked while isCanEnable already follows selectedKeys, until
     * the Survey branch in init rebuilds them.
     */
    val uiStateFlow: MutableStateFlow<OnboardingUiModel> =
        MutableStateFlow(
            OnboardingUiModel(
                currentScreen = stageState.stack.last() as OnboardingScreen,
                canGoBack = true,
                formattedTime = timeFormatter.formatTime(LocalDateTime.now()),
                surveyState = SurveyState(
                    forwardDirection = true,
                    options = workoutStages,
                    isCanEnable = selectedKeys.isNotEmpty()
                )
            )
        )

    val uiState = uiStateFlow.asStateFlow()

    init {
        // distinctUntilChangedBy on top skips changes that leave the same screen on top, so
        // neither onEach runs for them.
        stageState.stackStateFlow
            .distinctUntilChangedBy { it.top }
            .onEach { change ->
                uiStateFlow.update {
                    it.copy(currentScreen = change.top as OnboardingScreen)
                }
            }
            .onEach { change ->
                when (change.top) {
                    // Refreshes the clock each time Welcome becomes the top, for example after
                    // going back to it.
                    OnboardingScreen.Welcome -> uiStateFlow.update {
                        it.copy(
                            formattedTime = timeFormatter.formatTime(LocalDateTime.now())
                        )
                    }

                    // Survey state is rebuilt with the options checked and the enable flag both
                    // following selectedKeys.
                    OnboardingScreen.Survey -> uiStateFlow.update {
                        // forwardDirection is fixed to true here, whereas the mapper copies the
                        // change's direction.
                        it.copy(
                            surveyState = SurveyState(
                                forwardDirection = true,
                                options = workoutStages.map { option -> option.withChecked(option.key in selectedKeys) },
                                isCanEnable = selectedKeys.isNotEmpty()
                            )
                        )
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
        // The welcome screen's clock follows the time (released with the view model).
        val context = app.context.AppContext.get()
        // The receiver holds this view model and writes uiStateFlow directly from onReceive.
        val receiver = TimeTickReceiver(this)
        // Whatever timeChangeFilter matches triggers a clock refresh.
        context.registerReceiver(receiver, app.history.timeChangeFilter())
        addCloseable(app.base.ReceiverRegistration(context, receiver, 2))
    }

    /**
     * The completed flag is written on the io dispatcher, and onboarding is marked complete,
     * before any route is sent. A failure in either step therefore stops every route.
     */
    fun onSurveyContinueClick() {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                surveyPreferences.setSurveyCompleted()
            }
            onboardingController.complete()
            sendRoute(OnboardingFinished)

            // Users below PRO get the subscription route after the finished route, and the promo
            // is reported only after that route is sent.
            if (userTierProvider.isBelowTier(UserTier.PRO)) {
                sendRoute(OpenSubscription)
                promoController.reportFeature(PromoType.SUBSCRIPTION)
            }
        }
    }

    /** Checks or unchecks the survey option at [index]; continue is enabled while any is checked. */
    fun onOptionSelected(index: Int) {
        // An index outside the nine options throws IndexOutOfBoundsException before the selection
        // changes.
        val key = workoutStages[index].key
        // Toggles membership. For example, with only the first option selected, tapping index 0
        // empties the set, so isCanEnable becomes false.
        selectedKeys = if (key in selectedKeys) selectedKeys - key else selectedKeys + key
        // Same rebuild as the Survey branch in init, so both paths produce identical survey state
        // for the same keys.
        uiStateFlow.update {
            it.copy(
                surveyState = SurveyState(
                    forwardDirection = true,
                    options = workoutStages.map { option -> option.withChecked(option.key in selectedKeys) },
                    isCanEnable = selectedKeys.isNotEmpty()
                )
            )
        }
    }

    /**
     * Logs the click, suspends until the permission request returns, then pushes Survey whatever
     * the request's outcome.
     */
    fun onPrePermissionEnableClick() {
        viewModelScope.launch {
            CommonUtils.registerDefault(analyticsCallbacks, "OnboardingPrePermissionEnableClick")
            permissionRequester.requestPermission()
            stageState.push(OnboardingScreen.Survey)
        }
    }

    companion object
}
