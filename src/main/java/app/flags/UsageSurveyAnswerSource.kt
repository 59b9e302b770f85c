package app.flags

import app.time2.PersonalizationData

/** The user's answer to the usage survey, as paywall personalization (null without an answer). */
interface UsageSurveyAnswerSource {
    fun getSurveyAnswer(): PersonalizationData?
}
