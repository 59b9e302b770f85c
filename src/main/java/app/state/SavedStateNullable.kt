package app.state

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A nullable property kept in the handle under key; null until something is stored there. */
fun <T> SavedStateHandle.savedState(key: String): ReadWriteProperty<Any, T?> =
    object : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? = get<T>(key)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            set(key, value)
        }
    }
