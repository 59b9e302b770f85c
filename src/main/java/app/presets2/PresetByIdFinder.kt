/*
 * Looks up one preset by id by reading the stored presets list once and searching it in memory.
 * The contract is cast to PresetRepository to reach its dao, mapper and dispatchers; first() takes
 * the first emitted list and then stops collecting.
 */
package app.presets2

import app.flow5.PresetRepository
import app.flow5.TransformingCollector
import app.preset.PresetMapper
import app.preset.PresetRepositoryContract
import app.preset2.DataPreset
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import app.time2.AppDispatchers
import app.timer.params.GetPresetByIdUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class PresetByIdFinder(
    private val presetsDataStore: PresetRepositoryContract,
    private val presetMapper: PresetMapper,
    private val dispatchers: AppDispatchers
) : GetPresetByIdUseCase {
    override suspend fun findPreset(presetId: Long): DomainPreset? {
        // Takes the current stored presets list once and searches it by id
        val repository = presetsDataStore as PresetRepository
      val presets = TransformingCollector(repository.dao.observePresets(), repository.mapper)
            .flowOn(repository.dispatchers.io)
            .first()
        // An id with no match gives null, and the mapping step is then skipped.
        val entity = presets.firstOrNull { it.id == presetId }
        return withContext(dispatchers.io) {
            entity?.let(presetMapper::toDomainPreset)
        }
    }


}
