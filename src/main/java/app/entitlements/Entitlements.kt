package app.entitlements

import com.revenuecat.purchases.CustomerInfo
import com.zenrolio.foundation.inapppurchase.revenuecat.internal.EntitlementInfo

/** Every entitlement of the customer by id, keeping only whether it is active and any billing issue. */
internal fun CustomerInfo.toMap(): Map<String, EntitlementInfo> =
    entitlements.all.mapValues { EntitlementInfo(it.value.isActive, it.value.billingIssueDetectedAt) }
