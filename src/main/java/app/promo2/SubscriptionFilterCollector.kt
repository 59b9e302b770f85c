/*
 * Narrows an untyped flow to SubscriptionOpen values and forwards only those downstream, dropping
 * nulls and every other type.
 */
package app.promo2

import kotlinx.coroutines.flow.FlowCollector
import app.subscription.SubscriptionOpen

internal class SubscriptionFilterCollector(private val downstream: FlowCollector<SubscriptionOpen?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is SubscriptionOpen) {
            downstream.emit(value)
        }
    }
}
