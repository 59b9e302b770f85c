/*
 * Keeps the saveable values of keyed composable content so that content which leaves composition
 * gets its values back when the same key is composed again. For each key, the holder builds a
 * RegistryEntry around a SaveableStateRegistry seeded from the stored map for that key. While the
 * content is composed, the entry sits in values. On dispose, the entry is taken out of values and
 * its current values are written into registry. removeState and the Saver both check values first,
 * so a live entry is handled before stored data.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaveableStateHolder as StateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry as StateRegistry
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry as LocalStateRegistry
import app.ui.layout.DispatchFunction
import collection.KeyedMap
import collection.KeyedMaps
import providers.LocalRegistryOwner

class SaveableStateHolder(
    val registry: MutableMap<Any, MutableMap<String, MutableList<Any?>>> = LinkedHashMap(),
) : StateHolder {
    var parentRegistry: StateRegistry? = null
    /**
     * Holds only the entries whose content is composed right now, keyed by the caller's key.
     */
    val values: KeyedMap = KeyedMaps.create()
    /**
     * Called with a value and cast to Boolean. It checks the key and also serves as the
     * saveability test for each entry's registry.
     */
    val canBeSaved: DispatchFunction = DispatchFunction(this, 7)

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        // A different key makes this content count as new, so remember builds a fresh entry
        // instead of reusing the previous key's one.
        ReusableContent(key) {
            val entry = remember {
                // Runs once per entry, so an unsupported key fails with IllegalArgumentException
                // the first time it is composed.
                require(canBeSaved(key) as Boolean) {
                    "Type of the key $key is not supported. On Android you can only use types " +
                            "which can be stored inside the Bundle."
                }
                // This is null for a key with no stored values, and the registry then starts
                // empty.
                val registeredValues = registry[key]
                RegistryEntry(SaveableStateRegistry(registeredValues) { canBeSaved(it) as Boolean })
            }
            CompositionLocalProvider(
                LocalStateRegistry provides entry,
                LocalRegistryOwner provides entry,
                content = content,
            )
            // Keyed on Unit, so the entry is registered once each time this keyed content enters
            // composition.
            DisposableEffect(Unit) {
                this@SaveableStateHolder.values[key] = entry
                onDispose {
                    // A null result means removeState already took the entry, so its values are
                    // dropped instead of being written back.
                    if (this@SaveableStateHolder.values.remove(key) != null) entry.saveTo(registry, key)
                }
            }
        }
    }

    /**
     * A composed key is removed only from values, which stops its dispose from saving. A key that
     * is not composed loses its stored map.
     */
    override fun removeState(key: Any) {
        if (values.remove(key) == null) {
            registry.remove(key)
        }
    }

    companion object {
        /**
         * Saves registry together with the current values of the entries still composed. An empty
         * result saves as null, so nothing is written. restore takes the saved map back as the
         * registry.
         */
        @Suppress("UNCHECKED_CAST")
        val Saver: Saver<SaveableStateHolder, Any> = Saver(
            save = { holder ->
                val map = holder.registry.toMutableMap()
                holder.values.forEach { (key, entry) -> (entry as RegistryEntry).saveTo(map, key) }
                map.ifEmpty { null }
            },
            restore = { SaveableStateHolder(it as MutableMap<Any, MutableMap<String, MutableList<Any?>>>) },
        )
    }
}

/** Writes the entry's current values under key, or drops key when it has none. */
private fun RegistryEntry.saveTo(map: MutableMap<Any, MutableMap<String, MutableList<Any?>>>, key: Any) {
    val saved = performSave()
    // For example, {"a": [1]} is stored as a fresh mutable copy. An empty save removes the key, so
    // stale values do not come back.
    if (saved.isEmpty()) map.remove(key)
    else map[key] = saved.mapValues { it.value.toMutableList() }.toMutableMap()
}
