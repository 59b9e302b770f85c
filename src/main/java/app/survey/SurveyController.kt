package app.survey

import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig

/** Decides whether the usage survey is offered at start, with which config, and counts each showing. */
interface SurveyController {
    val surveyConfig: SurveyConfig

    suspend fun shouldShowSurvey(): Boolean

    fun onSurveyShown()
}
