/*
 * Filters an untyped flow: only PurchaseEvent instances reach the wrapped collector, and every
 * other value, null included, is dropped.
 */
package app.startup

import app.subscription.PurchaseEvent
import kotlinx.coroutines.flow.FlowCollector

class PurchaseEventCollector(private val delegate: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PurchaseEvent) {
            delegate.emit(value)
        }
    }
}
