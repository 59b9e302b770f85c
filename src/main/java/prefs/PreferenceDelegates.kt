package prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object PreferenceDelegates {
    /** A Boolean kept in prefs under the property's name; defaultValue until first written. */
    fun booleanPreference(prefs: SharedPreferences, defaultValue: () -> Boolean) =
        object : ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getBoolean(property.name, defaultValue())
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
                prefs.edit().putBoolean(property.name, value).apply()
        }
}
