package purchasing

import com.zenrolio.foundation.applicationmanagement.market.Product

/** The product a purchase status is about. */
typealias PurchaseOption = Product

/** Told when restoring a purchase has finished, and whether it was restored. */
interface PurchaseStatusListener {
    fun onPurchaseRestored(option: PurchaseOption, restored: Boolean)
}
