package app.time2

import android.content.Context
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig

/** Builds the paywall configuration for a placement and the user's personalization. */
interface SubscriptionFactory {
    fun createSubscriptionConfig(context: Context, placement: String, screenType: PersonalizationData2): SubscriptionConfig

    /** The one-time purchase screen's configuration. */
    fun createPurchaseConfig(): PurchaseConfig
}
