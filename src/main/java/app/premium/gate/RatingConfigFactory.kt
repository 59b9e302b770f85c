/*
 * Supplies rating and survey configs taken from one provider, which must also be a
 * SubscriptionConfigFactory2.
 */
package app.premium.gate

import app.common.SubscriptionConfigFactory2
import app.time2.SubscriptionFactory
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig

class RatingConfigFactory(
    private val configsProvider: SubscriptionFactory,
) : RatingConfigProvider {
    /**
     * The provider's rating config is copied with showAlways forced to false, whatever the
     * provider set.
     */
    override fun getRatingConfig(): RatingConfig =
        (configsProvider as SubscriptionConfigFactory2).ratingConfig
            .copy(showAlways = false)

    /** The usage survey's config, from the same provider (the settings screen's survey). */
    fun getSurveyConfig(): SurveyConfig = (configsProvider as SubscriptionConfigFactory2).createSurveyConfig()
}
