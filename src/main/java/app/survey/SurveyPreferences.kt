package app.survey

/** Where the usage survey's state is kept (UsageSurveyPreferencesStore). */
interface SurveyPreferences {
    /** Marks the usage survey as completed. */
    fun setSurveyCompleted()
}
