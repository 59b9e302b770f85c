/*
 * For each list received, forwards to the wrapped collector whether that list has any elements.
 */
package app.startup

import kotlinx.coroutines.flow.FlowCollector

class NotEmptyListCollector(
    private val delegate: FlowCollector<Boolean>
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        delegate.emit(value.isNotEmpty())
    }
}
