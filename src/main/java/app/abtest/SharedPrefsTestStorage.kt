/*
 * Backs PreferenceStore with a private Android SharedPreferences file chosen by the constructor
 * key, which is separate from the per-entry keys the methods take.
 */
package app.abtest

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsTestStorage(context: Context, key: String) : PreferenceStore {

    /**
     * Instances built with the same key read and write the same "ab_tests_<key>" file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("ab_tests_$key", Context.MODE_PRIVATE)

    override fun putBoolean(key: String, value: Boolean) {
        // The core-ktx edit block applies asynchronously unless commit is requested.
        prefs.edit { putBoolean(key, value) }
    }

    override fun getBoolean(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    override fun putString(key: String, value: String) {
        prefs.edit { putString(key, value) }
    }

    /**
     * Tells a stored false apart from an absent key, since getBoolean returns false for both.
     */
    fun contains(key: String): Boolean = prefs.contains(key)

    override fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    override fun toString(): String {
        // Renders entries like "[flag = true, variant = B]".
        return prefs.all.toList().joinToString(prefix = "[", postfix = "]") { "${it.first} = ${it.second}" }
    }
}
