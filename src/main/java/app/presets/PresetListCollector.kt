/*
 * Forwards each incoming triple's first element to the wrapped downstream collector, dropping the
 * other two.
 */
package app.presets

import kotlinx.coroutines.flow.FlowCollector

internal class PresetListCollector(val downstream: FlowCollector<List<*>>) : FlowCollector<Triple<List<*>, *, *>> {
    override suspend fun emit(value: Triple<List<*>, *, *>) {
        downstream.emit(value.first)
    }
}
