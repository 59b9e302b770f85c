package app.prefs2

import app.billing.PurchaseFlow
import app.billing.products.Products2
import app.flags.Toggles
import com.zenrolio.foundation.applicationmanagement.market.Product

/**
 * Tier flags from the purchases the store recorded: a bought PRO product (subscription or forever)
 * selects PRO, the bought ad removal enables NO_ADS.
 */
class ProductFlags(private val productPurchaseStore: PurchaseFlow) : Toggles {

    override fun isEnabled(): Boolean = productPurchaseStore.isConsumed(Products2.removeAdsProduct)

    override fun isSelected(): Boolean =
        Products2.allProducts.any { it is Product && productPurchaseStore.isConsumed(it) }
}
