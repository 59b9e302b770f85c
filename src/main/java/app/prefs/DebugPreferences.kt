/*
 * Wraps the default SharedPreferences in typed getters and setters. Every write goes through
 * edit().apply(), so it is visible in memory at once and saved to disk asynchronously. The put
 * names just forward to the set ones.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.base.AppContext

/**
 * The app's default shared preferences (also what the debug menu writes). Int accessors take the
 * default or value first, then the key, as their callers do.
 */
class DebugPreferences(context: Context = AppContext.get()) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun contains(key: String): Boolean = preferences.contains(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun setString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun putString(key: String, value: String?) = setString(key, value)

    /**
     * The default comes before the key here and in getLong, the reverse of getBoolean and
     * getString.
     */
    fun getInt(defaultValue: Int, key: String): Int = preferences.getInt(key, defaultValue)

    fun setInt(value: Int, key: String) = preferences.edit().putInt(key, value).apply()

    fun getLong(defaultValue: Long, key: String): Long = preferences.getLong(key, defaultValue)

    fun setLong(value: Long, key: String) = preferences.edit().putLong(key, value).apply()

    /**
     * After removal a getter returns its default: getInt(5, key) gives 5.
     */
    fun remove(key: String) = preferences.edit().remove(key).apply()
}
