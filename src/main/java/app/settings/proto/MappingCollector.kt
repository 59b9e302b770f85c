/*
 * Adapts a Settings2 collector to accept ProtoSettings, mapping each emitted value before
 * forwarding it downstream.
 */
package app.settings.proto

import app.settings.Settings2
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val downstream: FlowCollector<Settings2>,
    private val mapper: ProtoSettingsMapper
) : FlowCollector<ProtoSettings> {
    override suspend fun emit(value: ProtoSettings) {
        downstream.emit(mapper.toSettings(value))
    }
}
