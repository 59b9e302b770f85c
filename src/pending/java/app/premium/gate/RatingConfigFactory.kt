package app.premium.gate

import app.common.SubscriptionConfigFactory2
import app.time2.SubscriptionFactory
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig

class RatingConfigFactory(
    private val configsProvider: SubscriptionFactory,
) : RatingConfigProvider {
    /**
     * Throws ClassCastException unless the provider is a SubscriptionConfigFactory2; showAlways is
     * always cleared.
     */
    override fun getRatingConfig(): RatingConfig =
        (configsProvider as SubscriptionConfigFactory2).ratingConfig
            .copy(showAlways = false)
}
