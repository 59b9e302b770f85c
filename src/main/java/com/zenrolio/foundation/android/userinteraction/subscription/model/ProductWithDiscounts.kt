package com.zenrolio.foundation.android.userinteraction.subscription.model

import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

/** A plan slot with its full-price product and, for a sale, the discounted one. */
@Parcelize
data class ProductWithDiscounts(
    private val fullPrice: Product,
    private val discounted: Product?,
) : ProductWithDiscount {
    override fun getProduct(): Product? = discounted

    override fun getPurchase(): Product = fullPrice

    companion object {
        /** No sale: only the full-price product. */
        fun of(product: Product): ProductWithDiscounts = ProductWithDiscounts(product, null)

        fun ofAnnual(fullPrice: Product.Subscription.Annual, discounted: Product.Subscription.Annual): ProductWithDiscounts =
            ProductWithDiscounts(fullPrice, discounted)

        fun ofPurchases(fullPrice: Product.Purchase, discounted: Product.Purchase): ProductWithDiscounts =
            ProductWithDiscounts(fullPrice, discounted)
    }
}
