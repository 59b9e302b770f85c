package app.model

import app.feedback.response.SurveyResponse

/** ui state for survey/questionnaire screen **/
internal data class Survey(
    val transitionForward: Boolean,
    val responses: List<SurveyResponse>,
    val isSubmitButtonVisible: Boolean
) : FlowState
