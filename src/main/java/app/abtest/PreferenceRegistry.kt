/*
 * Groups debug-menu text items by remote-config store so a store's items can be taken out of the
 * debug menu's remote-config category.
 */
package app.abtest

import app.debugmenu.DebugMenu
import app.debugmenu.TextItem
import app.experiment.RemoteConfigStore

object PreferenceRegistry {

    val preferencesByCategory = LinkedHashMap<RemoteConfigStore, List<TextItem>>()

    fun unregisterPreferences(category: RemoteConfigStore) {
        // An unknown category gives an empty list, so nothing is removed, and the registry map
        // itself is left as it is.
        val preferencesList = preferencesByCategory[category] ?: emptyList()
        preferencesList.forEach { preference ->
            DebugMenu.itemsByCategory[DebugMenu.remoteConfig]?.remove(preference)
        }
    }
}
