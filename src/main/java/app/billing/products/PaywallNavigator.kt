/*
 * Opens purchase screens for a named placement, reports availability from the user's tier, and
 * shows the subscription banner through the controller. Placement requests reach the config
 * factory by casting the injected InAppController to SubscriptionLauncher, so that concrete
 * controller must be the one injected.
 */
package app.billing.products

import android.app.Activity
import app.common.AudioStreams
import app.common.SubscriptionConfigFactory2
import app.flags.InAppController
import app.flags.UserTierProvider
import app.prefs.SubscriptionUi
import app.util3.Log2
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig

class PaywallNavigator(
    private val inAppController: InAppController,
    private val userTierProvider: UserTierProvider,
) : SubscriptionUi {

    override fun onPlacementRequested(activity: Activity, placement: String) {
        // Both casts are unchecked: a different controller or config provider type throws
        // ClassCastException here.
        val driver = inAppController as SubscriptionLauncher
        val factory = driver.userInteractionConfigsProvider as SubscriptionConfigFactory2
        val config = PurchaseConfig.withPlacement(
            factory.createPurchaseConfig(),
            placement,
        )
        PurchaseActivity.start(activity, config)
    }

    override fun isAvailable(): Boolean {
        return AudioStreams.isFreeTier(userTierProvider)
    }

    override fun showSubscriptionBanner(activity: Activity) {
        // The same name is used for the logged event and the placement passed to the controller.
        Log2.logEventNamed("SubscriptionBanner")
        inAppController.showSubscription(activity, "SubscriptionBanner")
    }
}
