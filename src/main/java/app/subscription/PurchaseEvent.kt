package app.subscription

import app.billing.Sku

internal data class PurchaseEvent(val product: Sku) {
    /**
     * Only the product is printed, under the label Purchase instead of the class name.
     */
    override fun toString(): String = "Purchase(product=$product)"
}
