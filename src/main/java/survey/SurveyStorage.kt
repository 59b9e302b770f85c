/*
 * Keeps survey data in a private preferences file: how often the survey was shown, whether it was
 * completed and the chosen response keys. It reports them as a SurveyResult. Each backing field is
 * a property delegate over one preference key, so its reads and writes go through those
 * preferences.
 */
package survey

import android.content.Context
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult

public class SurveyStorage(
    private val context: Context,
    private val surveyConfig: SurveyConfig,
) : SurveyStore {

    private val prefs by lazy {
        context.getSharedPreferences("SURVEY_UI", Context.MODE_PRIVATE)
    }

    private val surveyShownTimes =
        prefs.intPreference("SurveyShownTimeKey", defaultValue = 0)
    private var _surveyShownTimes: Int by surveyShownTimes

    private val surveyCompletedPreference =
        prefs.booleanPreference("SurveyCompletedKey", defaultValue = false)
    private var _surveyCompleted: Boolean by surveyCompletedPreference

    private val responseKeys = prefs.stringSetPreference(
        "SurveyResponseKeysKey",
        defaultValue = emptySet()
    )
    private var _responseKeys: Set<String> by responseKeys

    var surveyCompleted: Boolean
        get() = _surveyCompleted
        set(value) {
            _surveyCompleted = value
        }

    /** Counts one more showing of the survey. */
    fun onShown() {
        _surveyShownTimes += 1
    }

    fun saveResponseKeys(keys: Set<String>) {
        _responseKeys = keys
    }

    /**
     * The show count decides first: zero gives NeverShown even if the completed flag is set.
     * Otherwise, shown 2 times and completed gives Completed(2, keys), and not completed gives
     * Postponed(2).
     */
    override val result: SurveyResult
        get() = when {
            _surveyShownTimes == 0 -> SurveyResult.NeverShown
            _surveyCompleted -> SurveyResult.Completed(_surveyShownTimes, _responseKeys)
            else -> SurveyResult.Postponed(_surveyShownTimes)
        }
}
