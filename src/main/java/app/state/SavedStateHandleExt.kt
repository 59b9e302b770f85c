package app.state

import androidx.lifecycle.SavedStateHandle as AndroidSavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The value stored under key; throws IllegalStateException when it is absent or null. */
fun <T> AndroidSavedStateHandle.requireValue(key: String): T =
    checkNotNull(get<T>(key)) { "Required value was null." }

/** A property kept in the handle under key; reads initial until something is stored there. */
fun <T : Any> AndroidSavedStateHandle.savedStateProperty(key: String, initial: T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = get<T>(key) ?: initial

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(key, value)
        }
    }
