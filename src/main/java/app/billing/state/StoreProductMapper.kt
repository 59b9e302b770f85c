/*
 * Maps RevenueCat StoreProduct objects to the app's Product model, keyed by a SKU taken from the
 * store id. Subscriptions are sorted by billing period, one-time purchases become
 * Product.Purchase, and each shape that is not supported is logged and mapped to null. The object
 * at the end exposes the same functions as static methods for Java callers.
 */
package app.billing.state

import app.logging.Log
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.StoreProduct

/**
 * Keeps the text before the first colon, e.g. "premium:monthly" gives "premium"; an id without a
 * colon is returned whole.
 */
fun StoreProduct.getSku(): String {
    return id.substringBefore(':')
}

/** The app's SKU of this store product (see getSku). */
fun StoreProduct.toSku(): String = getSku()

/**
 * Keeps only products whose SKU equals sku. mapNotNull drops both the non-matching products and
 * those toProduct rejects, so the result holds no nulls despite its element type.
 */
fun List<StoreProduct>.filterBySku(sku: String): List<Product?> {
    return mapNotNull { storeProduct ->
        storeProduct.takeIf { it.getSku() == sku }?.toProduct()
    }
}

fun StoreProduct.toProduct(): Product? {
    val sku = getSku()
    return when (type) {
        ProductType.SUBS -> {
            // requireNotNull is inline, so the return inside its lambda leaves toProduct with null
            // after logging, and a subscription with no period never reaches the unit check.
            val period = requireNotNull(period) {
                Log.warn("Found subscription product $sku with no period specified")
                return null
            }
            when (period.unit) {
                Period.Unit.DAY -> {
                    Log.warn("Day subscription period for product $sku is not supported")
                    return null
                }

                // Only a single week is accepted; a two-week period is logged and yields null.
                Period.Unit.WEEK -> {
                    if (period.value == 1) {
                        Product.Subscription.Weekly(sku)
                    } else {
                        Log.warn("Subscription with weeks > 1 for product $sku is not supported")
                        return null
                    }
                }

                // Only 1, 3 and 6 months are accepted, so a 12-month period is rejected here
                // rather than treated as annual.
                Period.Unit.MONTH -> {
                    when (period.value) {
                        1 -> Product.Subscription.Monthly(sku)
                        3 -> Product.Subscription.Trimonthly(sku)
                        6 -> Product.Subscription.Semiannual(sku)
                        else -> {
                            Log.warn("Subscription with month not in 1, 3 or 6 for product $sku is not supported")
                            return null
                        }
                    }
                }

                // Any year count maps to Annual, unlike weeks and months, which check the value.
                Period.Unit.YEAR -> Product.Subscription.Annual(sku)
                Period.Unit.UNKNOWN -> {
                    Log.warn("Found unknown subscription period type for product $sku")
                    return null
                }
            }
        }

        ProductType.INAPP -> {
            Product.Purchase(sku)
        }

        ProductType.UNKNOWN -> {
            Log.warn("Found unknown product type $sku")
            return null
        }
    }
}

/** The mapping functions above for callers that name the mapper. */
object StoreProductMapper {
    @JvmStatic
    fun toProduct(storeProduct: StoreProduct): Product? = storeProduct.toProduct()

    @JvmStatic
    fun filterBySku(storeProducts: List<StoreProduct>, sku: String): List<Product?> = storeProducts.filterBySku(sku)
}
