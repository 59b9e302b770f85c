/*
 * Each customer info update from RevenueCat replaces the client's entitlementInfos with a map
 * built from that update's entitlements.
 */
package app.billing2

import app.ui.util.entitlementsToMap
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

/**
 * Listens for new customer info from RevenueCat
 */
internal class CustomerInfoListener(val manager: RevenueCatPurchaseClient) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        manager.entitlementInfos = customerInfo.entitlementsToMap()
    }
}
