package app.survey

import android.content.Context
import app.time2.UserInfoProvider
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult
import survey.SurveyStorage
import java.util.concurrent.TimeUnit

/**
 * The usage survey's start-up decision (StartupViewModel): follows the config's
 * SurveyAlgorithmConfig over the survey's stored result. A never-shown survey is offered at the
 * app sessions listed in showLaunches (and not before minLaunches); a postponed one again after
 * postponeDays[timesPostponed - 1] days; a completed one never. The session count is the user's
 * experience level (the launch count the promos use too).
 */
class UsageSurveyController(
    context: Context,
    private val userInfoProvider: UserInfoProvider,
    override val surveyConfig: SurveyConfig,
) : SurveyController {

    private val storage = SurveyStorage(context, surveyConfig)

    /** The same file as SurveyStorage; only the time of the last showing is added here. */
    private val prefs = context.getSharedPreferences("SURVEY_UI", Context.MODE_PRIVATE)

    override suspend fun shouldShowSurvey(): Boolean {
        val algorithm = surveyConfig.surveyAlgorithmConfig
        val launches = userInfoProvider.getExperienceLevel()
        if (launches < algorithm.minLaunches) return false
        return when (val result = storage.result) {
            SurveyResult.NeverShown -> launches in algorithm.showLaunches
            is SurveyResult.Postponed -> {
                val days = algorithm.postponeDays.getOrNull(result.timesPostponed - 1) ?: return false
                val lastShown = prefs.getLong(KEY_LAST_SHOWN, 0L)
                System.currentTimeMillis() - lastShown >= TimeUnit.DAYS.toMillis(days.toLong())
            }
            is SurveyResult.Completed -> false
            else -> false
        }
    }

    /** SurveyActivity counts the showing itself (SurveyStorage.onShown); this stamps its time. */
    override fun onSurveyShown() {
        prefs.edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply()
    }

    private companion object {
        const val KEY_LAST_SHOWN = "SurveyLastShownTimeKey"
    }
}
