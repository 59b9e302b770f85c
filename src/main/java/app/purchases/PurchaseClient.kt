/*
 * Declares the in-app purchase client: initialize takes a listener for its callbacks, and the
 * client then answers readiness, entitlement, product and offering queries and starts purchases
 * from an activity.
 */
package app.purchases

import android.app.Activity
import android.content.Intent
import app.billing.Sku
import app.billing.SkuDetails
import app.billing.listener.InAppPurchaseClientListener
import app.offerings.PurchaseClientApi
import app.offerings.Subscribed
import com.zenrolio.foundation.android.market.model.OfferingSubscribeConfig
import com.zenrolio.foundation.applicationmanagement.market.Product

/** The in-app purchase client (RevenueCat): products, entitlements, offerings and buying. */
interface PurchaseClient {
    fun initialize(listener: InAppPurchaseClientListener)

    fun purchase(activity: Activity, product: Sku, paywallId: String?)

    fun isReady(): Boolean

    fun isEntitled(entitlement: String): Boolean

    /**
     * Both offering configs are nullable, so callers must handle a missing discount or standard
     * offer.
     */
    fun getDiscountConfig(): OfferingSubscribeConfig.Discount?

    fun getStandardConfig(): OfferingSubscribeConfig.Standard?

    fun getPurchaseStatus(): Int

    fun getProducts(): List<Product>

    fun getPurchaseClient(): PurchaseClientApi

    fun getOfferingInfo(): Subscribed?

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * The result is nullable, so callers must handle a product without details.
     */
    fun getProductDetails(product: Product): SkuDetails?
}
