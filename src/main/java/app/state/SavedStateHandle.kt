/*
 * Key-value state held in `initialState`, with optional per-key read-only and mutable StateFlows.
 * `set` writes the map and any flows that already exist for the key. Creating a flow seeds a
 * missing key with the given initial value, but a value already stored wins.
 */
package app.state

import app.timer.ui.StateBundleProvider
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SavedStateHandle(initialState: Map<String, Any?> = emptyMap()) {
    private val stateFlows = mutableMapOf<String, MutableStateFlow<Any?>>()
    val mutableFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    val initialState = initialState.toMutableMap()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? {
        return try {
            // A mutable flow's value takes priority, but a null in that flow falls through to the
            // map.
            mutableFlows[key]?.value ?: initialState[key]
        } catch (ex: ClassCastException) {
            // A stored value of the wrong type is dropped everywhere
            initialState.remove(key)
            stateFlows.remove(key)
            mutableFlows.remove(key)
            null
        } as T
    }

    fun <T> set(value: T?, key: String) {
        initialState[key] = value
        // `set` only updates flows that already exist. It never creates one.
        stateFlows[key]?.value = value
        mutableFlows[key]?.value = value
    }

    fun <T> getStateFlow(initialValue: T, key: String): StateFlow<T> {
        // For example, `getStateFlow(0, "count")` with "count" already stored as 5 returns a flow
        // that starts at 5.
        if (!stateFlows.containsKey(key)) {
            if (key !in initialState) {
                initialState[key] = initialValue
            }
            stateFlows[key] = MutableStateFlow(initialState[key])
        }
        @Suppress("UNCHECKED_CAST")
        return (stateFlows[key] as MutableStateFlow<T>).asStateFlow()
    }

    fun <T> getMutableStateFlow(initialValue: T, key: String): MutableStateFlow<T> {
        if (!mutableFlows.containsKey(key)) {
            if (key !in initialState) {
                initialState[key] = initialValue as Any?
            }
            // This flow is separate from the read-only flow for the same key. Writing to it
            // directly changes neither that flow nor `initialState`.
            mutableFlows[key] = MutableStateFlow(initialState[key])
        }
        @Suppress("UNCHECKED_CAST")
        return mutableFlows[key] as MutableStateFlow<T>
    }

    fun setSavedStateProvider(key: String, provider: SavedStateProvider) {
        savedStateProviders[key] = provider
    }

    val savedStateProviders = mutableMapOf<String, SavedStateProvider>()

    val registry = StateBundleProvider(this, 1)
}
