package app.settings.navigation

import android.app.Activity
import app.activity.context.ContextProvider
import app.premium.gate.RatingConfigFactory
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity

/**
 * The settings screen's usage survey: show starts SurveyActivity over the activity on screen with
 * the app's survey config, then calls onShown. Without an activity on screen nothing happens.
 */
class SettingsSurvey(
    private val activityContext: ContextProvider,
    private val ratingConfigFactory: RatingConfigFactory,
) {
    val launcher: SettingsSurvey get() = this

    fun show(onShown: (Any?) -> Any?) {
        val activity = activityContext.context as? Activity ?: return
        SurveyActivity.start(activity, ratingConfigFactory.getSurveyConfig())
        onShown(Unit)
    }
}
