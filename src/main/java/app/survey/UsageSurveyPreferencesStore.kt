package app.survey

import android.content.Context
import app.time2.SubscriptionFactory
import app.time2.UserInfoProvider

/**
 * The usage survey's stored state, in the survey screen's preference file (SURVEY_UI, as
 * survey.SurveyStorage keeps it): completion is marked here, and clear() forgets every answer.
 */
class UsageSurveyPreferencesStore(
    context: Context,
    private val navigator: UserInfoProvider,
    private val subscription: SubscriptionFactory,
) : SurveyPreferences {
    private val prefs = context.getSharedPreferences("SURVEY_UI", Context.MODE_PRIVATE)

    override fun setSurveyCompleted() {
        prefs.edit().putBoolean("SurveyCompletedKey", true).apply()
    }

    /** The survey's answer: the first response key SurveyStorage saved, or null before any answer. */
    val answerId: String?
        get() = prefs.getStringSet("SurveyResponseKeysKey", null)?.firstOrNull()

    fun clear() {
        prefs.edit().clear().apply()
    }
}
