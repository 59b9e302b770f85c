/*
 * Property delegate over one SavedStateHandle key that must be set before it is read. Reading an
 * absent or null key makes checkNotNull throw IllegalStateException, and writes store the value
 * under the key.
 */
package app.state.delegates

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class RequiredSavedStateDelegate<T : Any>(
    private val handle: SavedStateHandle,
    private val key: String,
): ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return checkNotNull(handle.get<T>(key)) { "Required value was null." }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        handle[key] = value
    }
}
