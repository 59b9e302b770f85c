package com.zenrolio.foundation.applicationmanagement.market

/** Billing period lengths of subscriptions, in months (a weekly plan counts as 0 months). */
object SubscriptionDurations {
    @JvmStatic
    fun durationOf(subscription: Product.Subscription): Int = when (subscription) {
        is Product.Subscription.Weekly -> 0
        is Product.Subscription.Monthly -> 1
        is Product.Subscription.Trimonthly -> 3
        is Product.Subscription.Semiannual -> 6
        is Product.Subscription.Annual -> 12
    }
}
