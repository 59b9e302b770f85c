/*
 * Exposes a proto DataStore and dispatchers, which SettingsRepository reads directly.
 */
package app.settings.proto

import androidx.datastore.core.DataStore
import app.time2.AppDispatchers

class ProtoSettingsStore(
    val protoDataStore: DataStore<ProtoSettings>,
    val dispatchers: AppDispatchers
) : SettingsDataStore
