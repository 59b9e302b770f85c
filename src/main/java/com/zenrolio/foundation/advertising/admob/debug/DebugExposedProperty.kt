/*
 * Holds a nullable string as a property delegate. Each write also replaces this delegate's entry
 * in a collapsed debug menu category, showing the remote value next to the fixed local ad unit id.
 * Reads return the last written value, and the menu is untouched until the first write.
 */
package com.zenrolio.foundation.advertising.admob.debug

import app.debugmenu.DebugMenu
import app.debugmenu.MenuCategory
import app.debugmenu.MenuItem
import kotlin.reflect.KProperty

class DebugExposedProperty(
    private val remoteConfigKey: String,
    private val localAdUnitId: String,
) {
    private var debugItem: MenuItem? = null

    private var value: String? = null

    private fun refreshDebugMenuItem(newValue: String?) {
        // Removing the previous item first keeps at most one entry per delegate in the category.
        debugItem?.let { DebugMenu.categoryItems[MENU_CATEGORY]?.remove(it) }

        // A null or empty value is shown as "<default>".
        val formattedValue = newValue
            ?.takeIf { it.isNotEmpty() }
            ?: "<default>"
        val description = "Remote ID:\t" + formattedValue + "\nLocal ID:\t\t\t" + localAdUnitId

        debugItem = DebugMenu.addItem(MENU_CATEGORY, remoteConfigKey, description)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? = value

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: String?
    ) {
        this.value = value
        refreshDebugMenuItem(value)
    }

    private companion object {

        private val MENU_CATEGORY = MenuCategory("Remote Ads Configuration", collapsed = true)
    }
}
