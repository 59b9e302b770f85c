package app.presets2

import app.flow5.PresetRepository
import app.flow5.TransformingCollector
import app.preset.PresetMapper
import app.preset.PresetRepositoryContract
import app.time2.AppDispatchers
import app.timer.params.GetPresetsUseCase
import app.preset2.DataPreset
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn

class PresetsFlowProvider(
    private val presetsDataStore: PresetRepositoryContract,
    private val presetMapper: PresetMapper,
    private val dispatchers: AppDispatchers,
) : GetPresetsUseCase {
    override fun presets(): Flow<List<DomainPreset>> {
        // Stored presets are sorted first, then mapped to domain presets
        val repository = presetsDataStore as PresetRepository
        // presetsDataStore must be a PresetRepository, or this cast throws ClassCastException.
        val storedPresets: Flow<List<DataPreset>> = TransformingCollector(repository.dao.observePresets(), repository.mapper)
            .flowOn(repository.dispatchers.io)
        // flowOn moves the upstream sorting and mapping onto dispatchers.io. The collector's own
        // context is left unchanged.
        // Newest first: presets are listed by descending id.
        val sortedPresets = storedPresets.map { presets -> presets.sortedByDescending { it.id } }
        return flow { sortedPresets.collect(MappedPresetsCollector(this, presetMapper)) }
            .flowOn(dispatchers.io)
    }
}
