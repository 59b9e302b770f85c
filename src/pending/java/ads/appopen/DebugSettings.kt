package ads.appopen

import app.debugmenu.DebugPreferences

/**
 * Holds a DebugPreferences instance. The empty companion allows extensions on DebugSettings
 * itself.
 */
internal class DebugSettings {
    val preferences = DebugPreferences()

    companion object
}
