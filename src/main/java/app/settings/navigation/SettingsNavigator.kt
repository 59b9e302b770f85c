package app.settings.navigation

import app.activity.context.CurrentActivityContext
import app.flags.InAppController
import app.navigation.InAppListener
import app.premium.gate.RatingConfigFactory

/**
 * The settings tab's navigator (HiltBaseFragment builds it): the current activity, the
 * subscription screen and the rating prompt's config.
 */
internal class SettingsNavigator(
    val activityContext: CurrentActivityContext,
    val inAppController: InAppController,
    val ratingConfigFactory: RatingConfigFactory,
) : InAppListener {
    /** The usage survey the settings screen offers (SurveyRoute). */
    val surveyController = SettingsSurvey(activityContext, ratingConfigFactory)
}
