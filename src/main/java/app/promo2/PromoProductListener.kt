/*
 * Reacts to billing callbacks for a fixed list of SKUs. Details for one of those SKUs cancel the
 * scheduled promo notifications. A product refresh reschedules them through PromoScheduler when
 * none of the SKUs is consumed. Purchase updates and purchase errors are ignored.
 */
package app.promo2

import app.billing.PurchaseError
import app.billing.PurchaseListener
import app.billing.Sku
import app.prefs.PurchaseStatusManager
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.android.userinteraction.discounts.internal.PromoNotificationScheduler
import com.zenrolio.interval.timer.TimerApplication

internal class PromoProductListener(
    private val products: List<Sku>,
    private val application: TimerApplication
) : PurchaseListener {

    override fun onPurchasesUpdated(skus: List<Any?>) {}

    override fun onProductAdded(product: Product) {
        // Added products go through the same membership check as SKU details.
        onSkuDetails(product)
    }

    override fun onSkuDetails(product: Sku) {
        if (product in products) {
            PromoNotificationScheduler.cancel(application)
        }
    }

    override fun onProductRefreshed(product: Product) {
        val purchaseStatusManager = PurchaseStatusManager.getInstance()
        // none() is true for an empty list, so with no SKUs every refresh reschedules.
        if (products.none(purchaseStatusManager.storage::isConsumed)) {
            PromoScheduler.scheduleNotifications(application)
        }
    }

    override fun onPurchaseError(errorType: PurchaseError, code: String?, isRestore: Boolean) {}
}
