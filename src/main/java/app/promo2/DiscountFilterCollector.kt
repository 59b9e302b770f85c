/*
 * Forwards to the wrapped downstream collector only the subscription-open events whose type is a
 * Discount, and drops every other value.
 */
package app.promo2

import kotlinx.coroutines.flow.FlowCollector
import app.subscription.SubscriptionOpen
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType

internal class DiscountFilterCollector(private val downstream: FlowCollector<SubscriptionOpen>) :
    FlowCollector<SubscriptionOpen> {

    override suspend fun emit(value: SubscriptionOpen) {
        if (value.type is SubscriptionType.Discount) {
            downstream.emit(value)
        }
    }
}
