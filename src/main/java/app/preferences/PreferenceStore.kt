package app.preferences

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.base.AppContext

/**
 * The foundation's key-value store over SharedPreferences, with its callers' argument order (as
 * app.prefs.DebugPreferences): ints and longs take the default or value first and the key second;
 * booleans and strings take the key first.
 */
open class PreferenceStore(val sharedPreferences: SharedPreferences) {

    /** The stored name of [key]; a scoped store prefixes it. */
    protected open fun keyOf(key: String): String = key

    fun contains(key: String): Boolean = sharedPreferences.contains(keyOf(key))

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(keyOf(key), defaultValue)

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(keyOf(key), value).apply()

    fun getString(key: String, defaultValue: String?): String? = sharedPreferences.getString(keyOf(key), defaultValue)

    fun readString(key: String, defaultValue: String?): String? = getString(key, defaultValue)

    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(keyOf(key), value).apply()

    fun getInt(defaultValue: Int, key: String): Int = sharedPreferences.getInt(keyOf(key), defaultValue)

    fun putInt(value: Int, key: String) = sharedPreferences.edit().putInt(keyOf(key), value).apply()

    fun getLong(defaultValue: Long, key: String): Long = sharedPreferences.getLong(keyOf(key), defaultValue)

    fun putLong(value: Long, key: String) = sharedPreferences.edit().putLong(keyOf(key), value).apply()

    fun remove(key: String) = sharedPreferences.edit().remove(keyOf(key)).apply()
}

/** The store of [parent] scoped by [name]: every key is kept as "name.key" in the parent's file. */
class PreferenceStoreImpl(parent: PreferenceStore, private val name: String) :
    PreferenceStore(parent.sharedPreferences) {
    override fun keyOf(key: String): String = "$name.$key"
}

/** The application's store: its default shared preferences (what the debug menu writes too). */
fun AppContext.Companion.preferenceStore(): PreferenceStore =
    PreferenceStore(PreferenceManager.getDefaultSharedPreferences(AppContext.get()))
