package app.subscription

import com.zenrolio.foundation.applicationmanagement.market.Product

/**
 * Posted to begin buying [product]. [offering] comes from the screen config and may be null.
 */
internal data class StartPurchase(
    val product: Product,
    val offering: String?
) : SubscriptionAction
