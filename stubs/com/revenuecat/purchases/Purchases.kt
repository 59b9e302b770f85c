// Stand-in for the RevenueCat SDK (a billing service: not rebuilt here, per the project's rules). Its store lists every
// product id the app asks for, at prices of the stand-in's own: an id naming "monthly" is a monthly subscription at $4.99,
// "yearly" a yearly one at $29.99 (those ending ".base" with a 7-day free trial), any other id a one-time purchase at
// $9.99; the offerings' current offering holds those products. It answers UNPAID: no entitlements, and every purchase
// ends as cancelled by the user; only a test's own call (setCustomerInfo, completeNextPurchase) changes that.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.RecurrenceMode
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    private val main = Handler(Looper.getMainLooper())

    val appUserID: String = configuration.appUserID ?: "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")

    private var customerInfo: CustomerInfo = CustomerInfo.unpaid(appUserID)
    private var storeProducts: List<StoreProduct> = emptyList()
    private var completeNextPurchase = false
    private val attributes = LinkedHashMap<String, String?>()

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.let { listener -> main.post { listener.onReceived(customerInfo) } }
        }

    fun setAttributes(attributes: Map<String, String?>) { this.attributes.putAll(attributes) }
    fun setAppsflyerID(appsflyerID: String?) { attributes["\$appsflyerId"] = appsflyerID }
    /**
     * Does nothing here; RevenueCat's own call gathers device identifiers and attaches them as
     * subscriber attributes.
     */
    fun collectDeviceIdentifiers() {}
    /**
     * Does nothing here; RevenueCat's call makes the next customer-info request skip its cache.
     */
    fun invalidateCustomerInfoCache() {}
    fun getAttributes(): Map<String, String?> = attributes

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        // Built afresh on each call from whatever the last getProducts call stored, so it has no
        // packages before such a call; RevenueCat serves offerings as set up on its dashboard
        // instead.
        val current = Offering("default", "The stand-in's offering", emptyMap(), storeProducts.map { Package(it.id, PackageType.CUSTOM, it, "default") })
        main.post { callback.onReceived(Offerings(current, mapOf(current.identifier to current))) }
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) { main.post { callback.onReceived(customerInfo) } }

    fun getProducts(productIds: List<String>, callback: GetStoreProductsCallback) {
        // Replaces the stored products on each call, so a later call with other ids changes what
        // getOfferings lists. A subscription comes back with ":base" added: "pro.monthly" gives
        // "pro.monthly:base". RevenueCat asks the Play Store and leaves out ids it does not find.
        storeProducts = productIds.map(::storeProduct)
        main.post { callback.onReceived(storeProducts) }
    }

    private class Option(override val id: String, override val pricingPhases: List<PricingPhase>) : SubscriptionOption

    private fun storeProduct(id: String): StoreProduct {
        val usd = { micros: Long -> Price(if (micros == 0L) "Free" else "$%.2f".format(micros / 1e6), micros, "USD") }
        val period = when {
            "monthly" in id -> Period(1, Period.Unit.MONTH, "P1M")
            "yearly" in id -> Period(1, Period.Unit.YEAR, "P1Y")
            else -> return GoogleStoreProduct(id, null, ProductType.INAPP, usd(9_990_000), id, id, null, null)
        }
        val full = PricingPhase(period, RecurrenceMode.INFINITE_RECURRING, null, usd(if (period.unit == Period.Unit.MONTH) 4_990_000 else 29_990_000))
        val trial = PricingPhase(Period(7, Period.Unit.DAY, "P7D"), RecurrenceMode.FINITE_RECURRING, 1, usd(0))
        val options = listOfNotNull(Option("base", listOf(full)), if (id.endsWith(".base")) Option("trial", listOf(trial, full)) else null)
        return GoogleStoreProduct(id, "base", ProductType.SUBS, full.price, id, id, period, SubscriptionOptions(options))
    }

    fun syncPurchases(callback: SyncPurchasesCallback? = null) { main.post { callback?.onSuccess(customerInfo) } }

    /**
     * Hands back the current customer unchanged; RevenueCat asks the Play Store for the account's
     * past purchases and syncs them with its servers.
     */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) { main.post { callback.onReceived(customerInfo) } }

    /** Every purchase ends as cancelled by the user, unless a test called completeNextPurchase. */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        val product = purchaseParams.product ?: purchaseParams.packageToPurchase!!.product
        val completes = completeNextPurchase
        completeNextPurchase = false
        main.post {
            if (completes) {
                callback.onCompleted(StoreTransaction(null, listOf(product.id), product.type, System.currentTimeMillis(), UUID.randomUUID().toString()), customerInfo)
            } else {
                callback.onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError, "Cancelled by the user."), true)
            }
        }
    }

    /** For tests: replaces the customer (e.g. with an active entitlement) and tells the listener. */
    fun setCustomerInfo(customerInfo: CustomerInfo) {
        this.customerInfo = customerInfo
        updatedCustomerInfoListener?.onReceived(customerInfo)
    }

    /** For tests: the next purchase completes (the store reports it bought; the customer's entitlements stay as they are). */
    fun completeNextPurchase() {
        completeNextPurchase = true
    }

    companion object {
        private var instance: Purchases? = null

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @JvmStatic
        var debugLogsEnabled: Boolean
            get() = logLevel <= LogLevel.DEBUG
            set(value) { logLevel = if (value) LogLevel.DEBUG else LogLevel.INFO }

        @JvmStatic
        val isConfigured: Boolean get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    val fail = onError
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = onSuccess(offerings)
        override fun onError(error: PurchasesError) = fail(error)
    })
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    val fail = onError
    getCustomerInfo(object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
        override fun onError(error: PurchasesError) = fail(error)
    })
}

fun Purchases.getProductsWith(productIds: List<String>, onError: (PurchasesError) -> Unit, onGetStoreProducts: (List<StoreProduct>) -> Unit) {
    val fail = onError
    getProducts(productIds, object : GetStoreProductsCallback {
        override fun onReceived(storeProducts: List<StoreProduct>) = onGetStoreProducts(storeProducts)
        override fun onError(error: PurchasesError) = fail(error)
    })
}

fun Purchases.syncPurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    val fail = onError
    val succeed = onSuccess
    syncPurchases(object : SyncPurchasesCallback {
        override fun onSuccess(customerInfo: CustomerInfo) = succeed(customerInfo)
        override fun onError(error: PurchasesError) = fail(error)
    })
}

suspend fun Purchases.awaitOfferings(): Offerings = suspendCancellableCoroutine { cont ->
    getOfferingsWith({ cont.resumeWithException(PurchasesException(it)) }, { cont.resume(it) })
}

suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = suspendCancellableCoroutine { cont ->
    getCustomerInfoWith({ cont.resumeWithException(PurchasesException(it)) }, { cont.resume(it) })
}

suspend fun Purchases.awaitGetProducts(productIds: List<String>): List<StoreProduct> = suspendCancellableCoroutine { cont ->
    getProductsWith(productIds, { cont.resumeWithException(PurchasesException(it)) }, { cont.resume(it) })
}
