/*
 * Holds a DebugPreferences instance created for each DebugSettings object. The companion object is
 * empty.
 */
package ads.appopen

import app.prefs.DebugPreferences

internal class DebugSettings {
    val preferences = DebugPreferences()

    companion object
}
