package settings

import android.content.SharedPreferences
import app.prefs.DebugPreferences

/** The shared preferences the debug menu reads and writes (the app's default preferences). */
object Preferences {
    val store: SharedPreferences
        get() = DebugPreferences().preferences
}
