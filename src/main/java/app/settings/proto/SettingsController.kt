package app.settings.proto

import app.settings.Settings2
import kotlinx.coroutines.flow.Flow

/**
 * Reads and edits the app settings kept in the DataStore file settings.pb. The other members are
 * the names callers use for the same reads and edits.
 */
interface SettingsController {
    val flow: Flow<Settings2>

    suspend fun getFirst(): Settings2

    suspend fun edit(transform: suspend (Settings2) -> Settings2)

    val settingsFlow: Flow<Settings2> get() = flow
    val settings: Flow<Settings2> get() = flow
    fun flow(): Flow<Settings2> = flow
    fun flowOf(): Flow<Settings2> = flow
    fun getState(): Flow<Settings2> = flow
    fun observeSettings(): Flow<Settings2> = flow

    suspend fun first(): Settings2 = getFirst()
    suspend fun currentSettings(): Settings2 = getFirst()
    suspend fun getSettings(): Settings2 = getFirst()

    suspend fun update(transform: suspend (Settings2) -> Settings2) = edit(transform)
    suspend fun updateSettings(transform: suspend (Settings2) -> Settings2) = edit(transform)

    suspend fun getFreeWorkoutAttemptsCount(): Int = getFirst().appState.freeSharedWorkoutUsages

    suspend fun setBatteryOptimizationIgnored(ignored: Boolean) =
        edit { it.copy(appState = it.appState.copy(batteryOptIgnored = ignored)) }

    suspend fun setPresetConstructorUsed() =
        edit { it.copy(appState = it.appState.copy(constructorUsed = true)) }
}

/** The store behind a SettingsController (ProtoSettingsStore). */
interface SettingsDataStore

/** Drops user ringtones whose files can no longer be read, so no phase points at a missing sound. */
interface ResetCorruptedRingtones {
    suspend operator fun invoke()
}

interface SettingsSyncApi : ResetCorruptedRingtones {
    suspend fun sync()

    override suspend fun invoke() = sync()
}

typealias RingtoneResetter = SettingsSyncer
