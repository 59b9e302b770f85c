package com.zenrolio.foundation.applicationmanagement.market

import android.os.Parcelable
import app.billing.Sku
import kotlinx.parcelize.Parcelize

/** A store product by SKU: a one-time purchase or a subscription with its billing period. */
sealed class Product(private val productSku: String) : Sku, Parcelable {
    /** Kotlin callers read it as `product.sku` (Sku is a Java interface). */
    override fun getSku(): String = productSku

    @Parcelize
    class Purchase(val id: String) : Product(id)

    sealed class Subscription(id: String) : Product(id) {
        @Parcelize
        class Weekly(val id: String) : Subscription(id)

        @Parcelize
        class Monthly(val id: String) : Subscription(id)

        @Parcelize
        class Trimonthly(val id: String) : Subscription(id)

        @Parcelize
        class Semiannual(val id: String) : Subscription(id)

        @Parcelize
        class Annual(val id: String) : Subscription(id)
    }

    override fun equals(other: Any?): Boolean =
        other is Product && other.javaClass == javaClass && other.productSku == productSku

    override fun hashCode(): Int = productSku.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($productSku)"
}
