/*
 * Groups purchasable products: an optional remove-ads purchase, a premium list and any extras,
 * flattened into one list.
 */
package app.prefs

import com.zenrolio.foundation.applicationmanagement.market.Product

class InAppProducts
constructor(
    val removeAds: Product.Purchase?,
    val premium: List<Product>,
    vararg otherProducts: Product,
) {

    // Order is extras, then removeAds, then the premium items; a null removeAds is dropped by
    // filterNotNull.
    val allProducts = (otherProducts.toList() + removeAds + premium).filterNotNull()

    override fun toString(): String = "InAppProducts(removeAds=$removeAds, premium=$premium, allProducts=$allProducts)"
}
