package app.premium.gate

import app.common.SubscriptionConfigFactory
import app.time2.SubscriptionFactory
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig

class RatingConfigFactory(
    private val configsProvider: SubscriptionFactory,
) : RatingConfigProvider {
    /**
     * Throws ClassCastException unless the provider is a SubscriptionConfigFactory; showAlways is
     * always cleared to null.
     */
    override fun getRatingConfig(): RatingConfig =
        (configsProvider as SubscriptionConfigFactory).createRatingConfig()
            .copy(showAlways = null)
}
