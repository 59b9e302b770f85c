/*
 * Extends the base client's initialize with attribution setup. It asks RevenueCat to collect
 * device identifiers and passes the AppsFlyer ID only when one exists. It then registers an
 * AttributionForwarder, so later attribution data changes reach RevenueCat as attributes.
 */
package app.billing2

import android.content.Context
import analytics.AppsFlyerManager
import app.billing.PurchaseFlow
import app.billing.listener.InAppPurchaseClientListener
import app.prefs.InAppProducts
import com.revenuecat.purchases.Purchases

internal class RevenueCatPurchaseManager(
    products: InAppProducts,
    context: Context,
    apiKey: String,
    storage: PurchaseFlow,
    enableOfferings: Boolean = false,
) : RevenueCatPurchaseClient(products, context, apiKey, storage, enableOfferings) {

    override fun initialize(listener: InAppPurchaseClientListener) {
        super.initialize(listener)

        Purchases.sharedInstance.collectDeviceIdentifiers()
        AppsFlyerManager.getInstance().appsflyerUid?.let { appsFlyerId ->
            Purchases.sharedInstance.setAppsflyerID(appsFlyerId)
        }
        AppsFlyerManager.getInstance().addAttributionDataChangedListener(
            AttributionForwarder()
        )
    }
}
