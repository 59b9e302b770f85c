/*
 * Adds a Context extension backed by a DataStore. It stores settings in settings.pb through
 * SettingsSerializer and does its I/O in its own supervisor scope on Dispatchers.IO.
 */
package settings

import android.content.Context
import androidx.datastore.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.settings.proto.SettingsSerializer

val Context.settingsProtoDataStore by dataStore(
    fileName = "settings.pb",
    serializer = SettingsSerializer,
    scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
)
