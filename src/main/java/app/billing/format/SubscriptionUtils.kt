/*
 * Counts how many comparison subscriptions fit into one subscription: against Weekly it uses a
 * fixed table (Monthly 4, Trimonthly 13, Semiannual 26, Annual 52), otherwise it integer-divides
 * the SubscriptionDurations values, giving 0 when the subscription's duration is smaller.
 */
package app.billing.format

import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionDurations

object SubscriptionUtils {
    fun getPeriodsPerComparison(subscription: Product.Subscription, comparison: Product.Subscription): Int {
        return when (comparison) {
            is Product.Subscription.Weekly -> {
                when (subscription) {
                    is Product.Subscription.Weekly -> 1
                    is Product.Subscription.Monthly -> 4
                    is Product.Subscription.Trimonthly -> 13
                    is Product.Subscription.Semiannual -> 26
                    is Product.Subscription.Annual -> 52
                }
            }
            else -> {
                SubscriptionDurations.durationOf(subscription) / SubscriptionDurations.durationOf(comparison)
            }
        }
    }
}
