// Stand-in for the RevenueCat SDK (a billing service: not rebuilt here, per the project's rules): its store lists the products the app asks for at prices of its own (see Purchases.kt) and answers UNPAID (no entitlements, every purchase cancelled by the user); only a test's own call (setCustomerInfo/completeNextPurchase) changes that.
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType
import java.util.Date

class Period(val value: Int, val unit: Unit, val iso8601: String) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

    override fun toString(): String = iso8601
}

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

enum class RecurrenceMode { INFINITE_RECURRING, FINITE_RECURRING, NON_RECURRING, UNKNOWN }

class PricingPhase(
    val billingPeriod: Period,
    val recurrenceMode: RecurrenceMode,
    val billingCycleCount: Int?,
    val price: Price,
)

interface SubscriptionOption {
    val id: String
    val pricingPhases: List<PricingPhase>
    val freePhase: PricingPhase? get() = pricingPhases.firstOrNull { it.price.amountMicros == 0L }
    val introPhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros > 0L }
    val fullPricePhase: PricingPhase? get() = pricingPhases.lastOrNull()
    val billingPeriod: Period? get() = fullPricePhase?.billingPeriod
    val isBasePlan: Boolean get() = pricingPhases.size == 1
}

class SubscriptionOptions(private val options: List<SubscriptionOption>) : List<SubscriptionOption> by options {
    val basePlan: SubscriptionOption? get() = options.firstOrNull { it.isBasePlan }
    val freeTrial: SubscriptionOption? get() = options.firstOrNull { it.freePhase != null }
    val introOffer: SubscriptionOption? get() = options.firstOrNull { it.introPhase != null }
}

interface StoreProduct {
    val id: String
    val type: ProductType
    val price: Price
    val title: String
    val name: String get() = title
    val description: String
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
    val defaultOption: SubscriptionOption? get() = subscriptionOptions?.basePlan
    val presentedOfferingIdentifier: String? get() = null
}

/** A Play Store product; id is "productId:basePlanId" for subscriptions, productId otherwise. */
class GoogleStoreProduct(
    val productId: String,
    val basePlanId: String?,
    override val type: ProductType,
    override val price: Price,
    override val title: String,
    override val description: String,
    override val period: Period?,
    override val subscriptionOptions: SubscriptionOptions?,
) : StoreProduct {
    override val id: String get() = if (basePlanId != null) "$productId:$basePlanId" else productId
}

val StoreProduct.googleProduct: GoogleStoreProduct?
    get() = this as? GoogleStoreProduct

class StoreTransaction(
    val orderId: String?,
    val productIds: List<String>,
    val type: ProductType,
    val purchaseTime: Long,
    val purchaseToken: String,
)

class Transaction(
    val transactionIdentifier: String,
    val productIdentifier: String,
    val purchaseDate: Date,
    val storeTransactionId: String?,
)
