package app.billing2

import kotlinx.coroutines.CoroutineScope
import app.billing.PurchaseError

/**
 * Both fallbacks report FailedToConnect as not user-cancelled and differ only in the message.
 */
internal val RevenueCatPurchaseClient.noOfferingsReceived: suspend CoroutineScope.() -> Unit
    get() = {
        inAppPurchaseClientListener.notifyFailure(PurchaseError.FailedToConnect, "No offerings received", false)
    }

internal val RevenueCatPurchaseClient.noProductsReceived: suspend CoroutineScope.() -> Unit
    get() = {
        inAppPurchaseClientListener.notifyFailure(PurchaseError.FailedToConnect, "No products received", false)
    }
