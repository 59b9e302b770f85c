/*
 * Reads and writes Settings2 through a proto DataStore, converting with ProtoSettingsMapper in
 * both directions. Reads map each stored value through MappingCollector. Writes map the stored
 * proto to settings, apply the caller's transform, and map the result back inside updateData.
 */
package app.settings.proto

import app.settings.Settings2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class SettingsRepository(private val settingsDataStore: SettingsDataStore) : SettingsController {
    /**
     * Builds a new flow on each access; because of flowOn, collection and mapping run on the
     * default dispatcher.
     */
    override val flow: Flow<Settings2>
        get() {
            // Requires a ProtoSettingsStore; any other SettingsDataStore makes this cast throw
            // ClassCastException.
            val store = settingsDataStore as ProtoSettingsStore
            val data = store.protoDataStore.data
            val mapper = ProtoSettingsMapper
            // Each stored proto is mapped to settings while it is collected.
            return object : Flow<Settings2> {
                override suspend fun collect(collector: FlowCollector<Settings2>) {
                    data.collect(MappingCollector(collector, mapper))
                }
            }.flowOn(store.dispatchers.default)
        }

    /**
     * Suspends for the first stored value and returns it mapped.
     */
    override suspend fun getFirst() = flow.first()

    override suspend fun edit(transform: suspend (Settings2) -> Settings2) {
        val store = settingsDataStore as ProtoSettingsStore
        // DataStore serializes these updates; if the transform throws, the stored data stays
        // unchanged.
        store.protoDataStore.updateData { proto ->
            ProtoSettingsMapper.toProto(transform(ProtoSettingsMapper.toSettings(proto)))
        }
    }

    suspend fun updateNested(transform: suspend (Settings2) -> Settings2) {
        update { settings -> transform(settings) }
    }

    /**
     * Wraps the transform in one more lambda and delegates to edit, with the same effect.
     */
    suspend fun editNested(transform: suspend (Settings2) -> Settings2) {
        edit { settings -> transform(settings) }
    }
}
