/*
 * Implements the preset repository contract on top of SyncSource, converting types with
 * PresetMapper and running work on the io dispatcher.
 */
package app.flow5

import app.data.room.SyncSource
import app.preset.PresetRepositoryContract
import app.preset2.DataPreset
import app.time2.AppDispatchers
import kotlinx.coroutines.withContext

class PresetRepository(
    val dao: SyncSource,
    val mapper: PresetMapper,
    val dispatchers: AppDispatchers,
) : PresetRepositoryContract {

    override suspend fun deletePreset(id: Long) {
        withContext(dispatchers.io) {
            dao.deletePreset(id)
        }
    }

    /**
     * withContext is only the argument here, so just the mapping runs on io. runRequest itself
     * runs in the caller's context once that block returns, and insertPreset returns whatever
     * runRequest returns.
     */
    override suspend fun insertPreset(dataPreset: DataPreset) = dao.runRequest(
        withContext(dispatchers.io) {
            mapper.toDatabasePreset(dataPreset)
        },
    )

    override suspend fun updatePreset(dataPreset: DataPreset) {
        dao.runRequest(
            withContext(dispatchers.io) {
                mapper.toDatabasePreset(dataPreset)
            },
        )
    }

    /**
     * Returns null when findPreset finds no row, and the mapper is skipped in that case.
     */
    override suspend fun getPreset(id: Long): DataPreset? = withContext(dispatchers.io) {
        dao.findPreset(id)?.let(mapper::toDataPreset)
    }
}
