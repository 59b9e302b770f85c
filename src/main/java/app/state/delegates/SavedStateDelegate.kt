/*
 * Nullable property delegate over one SavedStateHandle key. Reads give null when nothing or null
 * is stored, and every write, null included, goes through the handle's set under that key.
 */
package app.state.delegates

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SavedStateDelegate<T>(
    private val handle: SavedStateHandle,
    private val key: String
): ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return handle.get<T?>(key)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        handle[key] = value
    }
}
