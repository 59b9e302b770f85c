/*
 * Narrows each emitted preset list to the entry whose id matches owner.preset3.id. It emits null
 * when nothing matches, and the first entry when ids repeat.
 */
package app.preset3

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.flow.FlowCollector

internal class PresetCollector(
    private val downstream: FlowCollector<DomainPreset?>,
    private val owner: PresetViewModel
) : FlowCollector<List<DomainPreset>> {
    override suspend fun emit(value: List<DomainPreset>) {
        downstream.emit(value.find { it.id == owner.preset3.id })
    }
}
