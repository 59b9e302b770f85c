package app.billing

import com.zenrolio.foundation.applicationmanagement.market.Product

/** A screen told when the purchase state is ready and when a product is bought (BaseProductActivity). */
interface ProductCallback {
    fun onReady()

    fun onProductPurchased(product: Product)
}
