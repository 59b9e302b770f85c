/*
 * Pairs each market product with the billing SKU detail whose product id matches its sku, building
 * subscription offerings in the same order as the products.
 */
package app.subscription3

import app.billing.SkuDetails
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel
import com.zenrolio.foundation.applicationmanagement.market.Product

fun mapOfferings(products: List<Product>, skus: List<SkuDetails>) =
    products.map { offering ->
        val detail = skus.first { detail ->
            detail.productId == offering.sku
        }

        SubscriptionViewModel.ProductOffering(
            offering,
            detail.trialDays,
            detail.price,
            detail.priceMicros,
            detail.originalPrice
        )
    }
