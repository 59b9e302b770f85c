/*
 * Declares where a survey outcome lives, plus SharedPreferences-backed property delegates for
 * ints, booleans and string sets. Each read goes straight to the preferences and the delegates
 * keep no field, so no value is cached between reads.
 */
package survey

import android.content.SharedPreferences
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Where a survey's outcome is kept. */
interface SurveyStore {
    val result: SurveyResult
}

internal fun SharedPreferences.intPreference(key: String, defaultValue: Int) =
    object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = getInt(key, defaultValue)
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so the next getValue already returns the new value.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = edit().putInt(key, value).apply()
    }

internal fun SharedPreferences.booleanPreference(key: String, defaultValue: Boolean) =
    object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = getBoolean(key, defaultValue)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = edit().putBoolean(key, value).apply()
    }

internal fun SharedPreferences.stringSetPreference(key: String, defaultValue: Set<String>) =
    object : ReadWriteProperty<Any?, Set<String>> {
        // getStringSet is declared nullable, so the elvis keeps this delegate non-null; a missing
        // key already yields defaultValue.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> = getStringSet(key, defaultValue) ?: defaultValue
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) = edit().putStringSet(key, value).apply()
    }
