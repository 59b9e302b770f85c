package app.billing.products

import android.app.Activity
import app.audio.AudioStreams
import app.common.SubscriptionConfigFactory2
import app.flags.InAppController
import app.flags.SubscriptionPlacements
import app.flags.UserTierProvider
import app.prefs.SubscriptionUi
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig

class PaywallNavigator(
    private val inAppController: InAppController,
    private val userTierProvider: UserTierProvider,
) : SubscriptionUi {

    override fun onPlacementRequested(activity: Activity, placement: String) {
        // The controller must be a SubscriptionLauncher and its provider a
        // SubscriptionConfigFactory2, or these casts throw.
        val driver = inAppController as SubscriptionLauncher
        val factory = driver.userInteractionConfigsProvider as SubscriptionConfigFactory2
        // Attaches the requested placement to the factory's base purchase config.
        val config = PurchaseConfig.withPlacement(
            factory.createPurchaseConfig(),
            placement,
        )
        PurchaseActivity.start(activity, config)
    }

    override fun isAvailable(): Boolean {
        return AudioStreams.isSupported(userTierProvider)
    }

    override fun showSubscriptionBanner(activity: Activity) {
        // The event is logged even when showSubscription returns early because the client is not
        // ready. The same string is logged and used as the placement.
        SubscriptionPlacements.logEvent("SubscriptionBanner")
        inAppController.showSubscription(activity, "SubscriptionBanner")
    }
}
