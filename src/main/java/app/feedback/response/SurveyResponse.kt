package app.feedback.response

/** The survey answers (key, text resource, checked) under the name the onboarding survey uses. */
typealias SurveyResponse = Response
