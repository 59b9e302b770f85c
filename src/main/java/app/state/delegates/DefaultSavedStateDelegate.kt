/*
 * Property delegate over one SavedStateHandle key that returns the given default when the key is
 * absent or holds null. Writes store the value under that same key.
 */
package app.state.delegates

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class DefaultSavedStateDelegate<T : Any>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val default: T,
): ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return handle.get<T>(key) ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        handle[key] = value
    }
}
