package app.analytics

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

/**
 * A DataStore corruption handler's answer (DispatchLambda 1, the session data store's handler):
 * the corruption is logged and the serializer's default value replaces the file's content.
 */
fun defaultOnCorruption(serializer: Serializer<*>, exception: CorruptionException): Any? {
    Log.w("SessionDataStore", "CorruptionException in session data DataStore", exception)
    return serializer.defaultValue
}
