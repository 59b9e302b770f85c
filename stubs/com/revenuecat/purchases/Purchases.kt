// Stand-in for the RevenueCat SDK (a billing service: not rebuilt here, per the project's rules): answers UNPAID (no products, no offerings, no entitlements); only a test's own call (setCustomerInfo/setStoreData) changes that.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreProduct
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    private val main = Handler(Looper.getMainLooper())

    val appUserID: String = configuration.appUserID ?: "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")

    private var customerInfo: CustomerInfo = CustomerInfo.unpaid(appUserID)
    private var offerings: Offerings = Offerings(null, emptyMap())
    private var storeProducts: List<StoreProduct> = emptyList()
    private val attributes = LinkedHashMap<String, String?>()

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.let { listener -> main.post { listener.onReceived(customerInfo) } }
        }

    fun setAttributes(attributes: Map<String, String?>) { this.attributes.putAll(attributes) }
    fun setAppsflyerID(appsflyerID: String?) { attributes["\$appsflyerId"] = appsflyerID }
    fun collectDeviceIdentifiers() {}
    fun invalidateCustomerInfoCache() {}
    fun getAttributes(): Map<String, String?> = attributes

    fun getOfferings(callback: ReceiveOfferingsCallback) { main.post { callback.onReceived(offerings) } }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) { main.post { callback.onReceived(customerInfo) } }

    fun getProducts(productIds: List<String>, callback: GetStoreProductsCallback) {
        main.post { callback.onReceived(storeProducts.filter { it.id.substringBefore(':') in productIds || it.id in productIds }) }
    }

    fun syncPurchases(callback: SyncPurchasesCallback? = null) { main.post { callback?.onSuccess(customerInfo) } }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) { main.post { callback.onReceived(customerInfo) } }

    /** There is no store here: every purchase fails as not allowed and nothing is bought. */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        main.post {
            callback.onError(
                PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Purchases are not available on this device."),
                false,
            )
        }
    }

    /** For tests: replaces the customer (e.g. with an active entitlement) and tells the listener. */
    fun setCustomerInfo(customerInfo: CustomerInfo) {
        this.customerInfo = customerInfo
        updatedCustomerInfoListener?.onReceived(customerInfo)
    }

    /** For tests: the products and offerings the "store" answers with. */
    fun setStoreData(storeProducts: List<StoreProduct>, offerings: Offerings) {
        this.storeProducts = storeProducts
        this.offerings = offerings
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
