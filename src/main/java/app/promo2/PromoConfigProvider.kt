package app.promo2

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig

/**
 * Builds the subscription screen's config for the seasonal promotion (the application's
 * subscription factory with the survey personalization); MainLaunchAction opens it at launch.
 */
fun interface PromoConfigProvider {
    fun createSubscriptionConfig(): SubscriptionConfig
}
