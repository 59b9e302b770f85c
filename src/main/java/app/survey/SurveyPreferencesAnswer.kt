package app.survey

/** The stored survey answer (UsageSurveyPreferencesStore.answerId), or null when none is kept. */
val SurveyPreferences.answerId: String?
    get() = (this as? UsageSurveyPreferencesStore)?.answerId
