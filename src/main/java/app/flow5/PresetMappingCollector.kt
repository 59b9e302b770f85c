/*
 * Adapts a collector of DataPreset lists so that it accepts database preset lists. Each emitted
 * list is mapped through PresetMapper and forwarded, and an empty list is forwarded as an empty
 * list.
 */
package app.flow5

import app.database.DatabasePreset
import app.preset2.DataPreset
import kotlinx.coroutines.flow.FlowCollector

class PresetMappingCollector(
    private val downstream: FlowCollector<List<DataPreset>>,
    private val mapper: PresetMapper,
) : FlowCollector<List<DatabasePreset>> {

    override suspend fun emit(value: List<DatabasePreset>) {
        val domain = value.map { dto -> mapper.toDataPreset(dto) }
        downstream.emit(domain)
    }
}
