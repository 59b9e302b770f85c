package app.preset

import app.preset2.DataPreset

/**
 * Stored presets: insert (returns the new id), update, delete and read one by id.
 */
interface PresetRepositoryContract {
    suspend fun insertPreset(dataPreset: DataPreset): Long

    suspend fun updatePreset(dataPreset: DataPreset)

    suspend fun deletePreset(id: Long)

    /** The stored preset with this id, or null. */
    suspend fun getPreset(id: Long): DataPreset?

    suspend fun findPreset(id: Long): DataPreset? = getPreset(id)
}
