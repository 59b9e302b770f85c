/*
 * Wraps a collector of domain presets so it can receive stored ones: each emitted list is mapped
 * item by item and passed on in order.
 */
package app.presets2

import app.preset.PresetMapper
import app.preset2.DataPreset
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.flow.FlowCollector

class MappedPresetsCollector(
    private val downstream: FlowCollector<List<DomainPreset>>,
    private val presetMapper: PresetMapper
) : FlowCollector<List<DataPreset>> {
    override suspend fun emit(value: List<DataPreset>) =
        downstream.emit(value.map { presetMapper.toDomainPreset(it) })
}
