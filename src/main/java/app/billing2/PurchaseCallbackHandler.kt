/*
 * Turns a RevenueCat purchase result into updates on the purchase client and a call to its
 * listener. On success it refreshes the product cache, then reports the purchased Sku. Only when
 * offerings are enabled does it also refresh the entitlement map and persist the cache. On error
 * it logs the error and then reports either a cancelled flow or a failed purchase.
 */
package app.billing2

import app.billing.PurchaseError
import app.billing.Sku
import app.ui.util.entitlementsToMap
import app.entitlements.toMap
import app.util3.Log2
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction

internal class PurchaseCallbackHandler(
    val manager: RevenueCatPurchaseClient,
    val callback: Sku,
) : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        manager.productCache = customerInfo.toMap()
        if (manager.offeringsEnabled) {
            manager.entitlementInfos = customerInfo.entitlementsToMap()
            // The cache is replaced by a copy that holds the new entitlements before it is
            // written, so the write stores them.
            manager.cache = manager.cache.copy(entitlements = manager.entitlementInfos)
            manager.cache.writeToCache()
        }
        manager.inAppPurchaseClientListener.notifyPurchased(callback)
    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        Log2.logMessage("Failed to purchase with error $error")

        // Both conditions must hold: a cancellation code without userCancelled is reported as
        // FailedToPurchase.
        if (error.code == PurchasesErrorCode.PurchaseCancelledError && userCancelled) {
            manager.inAppPurchaseClientListener.notifyFailure(PurchaseError.PurchaseFlowCanceled,
                "User canceled",
                true)
        } else {
            manager.inAppPurchaseClientListener.notifyFailure(PurchaseError.FailedToPurchase,
                error.message,
                userCancelled)
        }
    }
}
