/*
 * Forwards only true values to the wrapped collector; false is dropped, so downstream only ever
 * sees true.
 */
package app.startup

import kotlinx.coroutines.flow.FlowCollector

class TrueFlowCollector(
    private val delegate: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) delegate.emit(true)
    }
}
