/*
 * Two suspend lambdas that each report a FailedToConnect failure, not user-cancelled, to the
 * client's listener: one for missing offerings and one for missing products.
 */
package app.billing2

import Fc.z_2
import app.billing.PurchaseError

internal val RevenueCatPurchaseClient.noOfferingsReceived: suspend z_2.() -> Unit
    get() = {
        inAppPurchaseClientListener.notifyFailure(PurchaseError.FailedToConnect, "No offerings received", false)
    }

internal val RevenueCatPurchaseClient.noProductsReceived: suspend z_2.() -> Unit
    get() = {
        inAppPurchaseClientListener.notifyFailure(PurchaseError.FailedToConnect, "No products received", false)
    }
