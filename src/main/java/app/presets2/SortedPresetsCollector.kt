/*
 * Forwards each list of stored presets downstream after a stable sort by PresetOrderComparator;
 * sortedWith builds a new list, leaving the input unchanged.
 */
package app.presets2

import app.preset2.DataPreset
import kotlinx.coroutines.flow.FlowCollector

class SortedPresetsCollector(private val downstream: FlowCollector<List<DataPreset>>) :
    FlowCollector<List<DataPreset>> {
    override suspend fun emit(value: List<DataPreset>) =
        downstream.emit(value.sortedWith(PresetOrderComparator()))
}
