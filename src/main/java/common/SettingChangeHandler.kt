package common

import android.content.SharedPreferences

/**
 * Writes a debug menu setting to its preferences. kind 2 writes a String, kind 3 a Boolean
 * (DebugMenu's private text and enabled settings); other kinds write by the value's type.
 */
class SettingChangeHandler(val kind: Int) {
    fun write(editor: SharedPreferences.Editor, key: String, value: Any?) {
        when {
            kind == 2 -> editor.putString(key, value as String?)
            kind == 3 -> editor.putBoolean(key, value as Boolean)
            value is Boolean -> editor.putBoolean(key, value)
            value is Int -> editor.putInt(key, value)
            value is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value?.toString())
        }
    }
}
