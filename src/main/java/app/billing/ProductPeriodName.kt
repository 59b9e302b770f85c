package app.billing

import com.zenrolio.foundation.applicationmanagement.market.Product

/** The kind of [this] product for analytics: its Product class name (Annual, Monthly, Purchase, ...). */
fun Sku.getProductPeriodName(): String = when (this) {
    is Product -> javaClass.simpleName
    else -> sku
}
