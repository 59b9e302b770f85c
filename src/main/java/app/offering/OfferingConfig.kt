package app.offering

import app.purchases.PurchaseClient
import com.zenrolio.foundation.android.market.model.OfferingSubscribeConfig

/** The remote offering's paywall products: its standard and discount screens, each null when the offering has none. */
class OfferingConfig(
    val standard: OfferingSubscribeConfig.Standard?,
    val discount: OfferingSubscribeConfig.Discount?,
)

/** Reads both of the purchase client's offering configs at once. */
fun PurchaseClient.getOfferingConfig(): OfferingConfig = OfferingConfig(getStandardConfig(), getDiscountConfig())
