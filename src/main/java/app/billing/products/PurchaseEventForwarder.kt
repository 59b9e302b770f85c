/*
 * Routes purchase listener callbacks to one of two receivers chosen by a numeric kind, casting the
 * untyped target on every call.
 */
package app.billing.products

import app.activity.BaseProductActivity
import app.billing.PurchaseError
import app.billing.PurchaseListener
import app.billing.Sku
import com.zenrolio.foundation.applicationmanagement.market.Product

// kind 0 forwards events to a UserTierProvider, any other kind to a BaseProductActivity
class PurchaseEventForwarder(
    private val target: Any,
    private val kind: Int,
) : PurchaseListener {

    /**
     * The target must match the kind, or the cast throws ClassCastException on the first event.
     */
    override fun onProductAdded(product: Product) {
        when (kind) {
            0 -> (target as UserTierProvider).refreshTier()
            else -> (target as BaseProductActivity).onPrepare()
        }
    }

    /**
     * Only kind 0 reacts to purchase updates, and the list contents are ignored because the tier
     * is recomputed from scratch.
     */
    override fun onPurchasesUpdated(products: MutableList<Any?>) {
        when (kind) {
            0 -> (target as UserTierProvider).refreshTier()
            else -> {}
        }
    }

    override fun onSkuDetails(product: Sku) {
        when (kind) {
            0 -> (target as UserTierProvider).refreshTier()
            else -> (target as BaseProductActivity).onPrepare()
        }
    }

    /**
     * For activity targets the refreshed product itself is handed to onProductPurchased, unlike
     * the other callbacks, which only call onPrepare.
     */
    override fun onProductRefreshed(product: Product) {
        when (kind) {
            0 -> (target as UserTierProvider).refreshTier()
            else -> (target as BaseProductActivity).onProductPurchased(product)
        }
    }

    /**
     * Errors are dropped for both kinds.
     */
    override fun onPurchaseError(type: PurchaseError, message: String, throwable: Boolean) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
}
