package app.prefs

import android.app.Activity
import android.content.Intent
import app.billing.Sku
import app.billing.SkuDetails
import app.billing.listener.InAppPurchaseClientListener
import app.offerings.PurchaseClientApi
import app.offerings.PurchaseStatusNone
import app.offerings.Subscribed
import app.purchases.PurchaseClient
import com.zenrolio.foundation.android.market.model.OfferingSubscribeConfig
import com.zenrolio.foundation.applicationmanagement.market.Product

/**
 * The purchase client of the default InAppPurchaseConfig: a store that answers at once (ready), sells
 * nothing and reports the user as not purchased (status 1).
 */
class NoOpOnboardingLogger : PurchaseClient {
    override fun initialize(listener: InAppPurchaseClientListener) {}

    override fun purchase(activity: Activity, product: Sku, paywallId: String?) {}

    override fun isReady(): Boolean = true

    override fun isEntitled(entitlement: String): Boolean = false

    override fun getDiscountConfig(): OfferingSubscribeConfig.Discount? = null

    override fun getStandardConfig(): OfferingSubscribeConfig.Standard? = null

    override fun getPurchaseStatus(): Int = 1

    override fun getProducts(): List<Product> = emptyList()

    override fun getPurchaseClient(): PurchaseClientApi = PurchaseStatusNone()

    override fun getOfferingInfo(): Subscribed? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun getProductDetails(product: Product): SkuDetails? = null
}

/** Subscription UI settings R8 merged into one class; kind 0, the default, offers no in-house paywall. */
class DefaultUseCase(private val kind: Int) : SubscriptionUi {
    override fun isAvailable(): Boolean = false
}
