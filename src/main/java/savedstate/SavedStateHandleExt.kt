package savedstate

import androidx.lifecycle.SavedStateHandle

/** The value stored under key; throws IllegalStateException when it is absent or null. */
fun <T> SavedStateHandle.requireValue(key: String): T =
    checkNotNull(get<T>(key)) { "Required value was null." }
