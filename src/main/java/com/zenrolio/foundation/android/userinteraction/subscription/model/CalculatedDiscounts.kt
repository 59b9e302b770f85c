package com.zenrolio.foundation.android.userinteraction.subscription.model

import app.subscription3.Position
import com.zenrolio.foundation.applicationmanagement.market.Product

/** The base products that the type's calculated discounts compare against (their prices are needed too). */
val SubscriptionType.calculatedDiscounts: List<Product>
    get() = Position.entries.mapNotNull { (getPromotion(it) as? Promotion.Discount.Calculated)?.baseProduct }.distinct()
