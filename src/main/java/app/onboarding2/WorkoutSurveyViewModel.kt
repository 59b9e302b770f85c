/*
 * Holds the back stack and survey selection for the stage-based onboarding flow and exposes them
 * as a cold UI flow. Each new top stage is logged, then combined with the saved selection, and
 * OnboardingEventMapper turns each pair into a FlowState. selectStage pushes the stage matching a
 * feature, which yields the next emission. Because uiState is cold, each collector runs its own
 * logging.
 */
package app.onboarding2

import androidx.lifecycle.SavedStateHandle
import app.R
import app.feedback.response.SurveyResponse
import app.model.ExerciseStatus
import app.model.OnboardingStage
import app.presetname.BackStack
import app.survey.SurveyPreferences
import app.time2.AppDispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach

class WorkoutSurveyViewModel(
    private val savedState: SavedStateHandle,
    private val surveyPreferences: SurveyPreferences,
    private val dispatchers: AppDispatchers,
    val logger: OnboardingLogger
) : WorkoutSurveyContract {

    /**
     * Starts at Welcome, and selectStage pushes onto it.
     */
    internal val stageState = BackStack(savedState, OnboardingStage.Welcome)

    /**
     * Read-only view of a saved-state key that nothing in this class writes, so a new selection
     * must be set in savedState under "selectedKeys".
     */
    val selectedKeys: StateFlow<Set<String>> =
        savedState.getStateFlow("selectedKeys", emptySet())

    /**
     * The mapper builds the Survey options from this list, and a selected key checks an option
     * only if it equals one of these literal keys.
     */
    val workoutStages = listOf(
        SurveyResponse("strength_training", R.string.survey_answer_strength, false),
        SurveyResponse("hiit_tabata", R.string.survey_answer_hiit, false),
        SurveyResponse("home_workouts", R.string.survey_answer_home, false),
        SurveyResponse("running_walking", R.string.survey_answer_running, false),
        SurveyResponse("yoga_stretching", R.string.survey_answer_yoga, false),
        SurveyResponse("focus_sessions", R.string.survey_answer_focus, false),
        SurveyResponse("mediation_breathing", R.string.survey_answer_meditation, false),
        SurveyResponse("therapy_rehabilitation", R.string.survey_answer_rehab, false),
        SurveyResponse("other", R.string.survey_answer_other, false)
    )

    /**
     * combine emits once both sources have a value and again when either changes. Toggling a key
     * therefore re-emits the current stage with the new selection, without logging it again.
     */
    internal val uiState = OnboardingUiFlow(
        flow = combine(
            stageState.stackStateFlow
                .distinctUntilChangedBy { it.top }
                .onEach {
                    // Runs only when the top stage changes, and the cast throws if the top is not
                    // an OnboardingStage.
                    logger.logOnboardingStageShown(it.top as OnboardingStage)
                },
            selectedKeys
        ) { stageChange, keys ->
            (stageChange as BackStack.StackChange<OnboardingStage>) to keys
        },
        viewModel = this
    )

    override fun selectStage(stage: ExerciseStatus) {
        // The when has no else branch, and each status maps to the stage of the same name.
        val onboardingStage = when (stage) {
            ExerciseStatus.Constructor -> OnboardingStage.Constructor
            ExerciseStatus.History -> OnboardingStage.History
            ExerciseStatus.Voice -> OnboardingStage.Voice
            ExerciseStatus.Notifications -> OnboardingStage.Notifications
        }
        // The new top passes the distinct filter in uiState, so it is logged and emitted to any
        // active collector.
        stageState.push(onboardingStage)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
