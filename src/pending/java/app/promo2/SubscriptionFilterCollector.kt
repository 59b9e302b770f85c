package app.promo2

import Ic.l_2
import app.subscription.SubscriptionOpen

internal class SubscriptionFilterCollector(private val downstream: l_2<SubscriptionOpen?>) :
    l_2<Any?> {

    /**
     * Nulls and non-SubscriptionOpen values are dropped, so downstream never receives null from
     * here.
     */
    override suspend fun emit(value: Any?) {
        if (value is SubscriptionOpen) {
            downstream.emit(value)
        }
    }
}
