package app.billing.listener

import app.billing.PurchaseError
import app.billing.Sku
import app.prefs.PurchaseStatusManager

/**
 * Where the purchase client reports to the purchase status manager (R8 merged this into
 * TaggedDelegate as its kind 1).
 */
class InAppPurchaseClientListener(val target: PurchaseStatusManager) {

    /**
     * With no listeners, the flag lets a later addStatusUpdater report FailedToConnect at once.
     */
    fun notifyFailure(error: PurchaseError, message: String?, critical: Boolean) {
        if (target.listeners.isEmpty()) {
            target.connectionFailed = true
        }
        for (listener in target.statusUpdaters) {
            listener.onPurchaseError(error, message, critical)
        }
    }

    /**
     * The purchase is stored as owned before listeners hear of it, and user status is reported last.
     */
    fun notifyPurchased(product: Sku) {
        target.storage.consume(product)
        for (listener in target.statusUpdaters) {
            listener.onSkuDetails(product)
        }
        target.reportUserStatus()
    }
}
