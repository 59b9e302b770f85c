package app.model

import app.feedback.response.SurveyResponse

/** ui state for survey/questionnaire screen **/
data class Survey(
    val transitionForward: Boolean,
    val responses: List<SurveyResponse>,
    val isSubmitButtonVisible: Boolean
) : FlowState {
    companion object {
        /** The onboarding code's names (SurveyState): isCanEnable = the submit button is shown. */
        operator fun invoke(forwardDirection: Boolean, options: List<SurveyResponse>, isCanEnable: Boolean): Survey =
            Survey(transitionForward = forwardDirection, responses = options, isSubmitButtonVisible = isCanEnable)
    }
}
