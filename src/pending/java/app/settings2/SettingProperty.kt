/*
 * A delegated property that writes each new value to a shared PreferenceStore under settingKey,
 * then calls the optional onChange callback. The companion fetches the store once, when the
 * companion is first used.
 */
package app.settings2

import app.application.AppContext
import app.settings.PreferenceStore
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

abstract class SettingProperty(
    private val settingKey: String,
    value: Any?,
    private val onChange: ((Any?) -> Unit)? = null,
) : ObservableProperty<Any?>(value) {

    final override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        with(appSettings) {
            // The write is chosen by the value's runtime type. Null or any other type makes
            // error() throw IllegalStateException, and by then the property already holds the new
            // value.
            when (newValue) {
                is String -> putString(settingKey, newValue)
                is Boolean -> putBoolean(settingKey, newValue)
                is Int -> putInt(newValue, settingKey)
                is Long -> putLong(newValue, settingKey)
                is Double -> putDouble(settingKey, newValue)
                is Float -> putFloat(settingKey, newValue)
                else -> error("Only primitive types can be stored by $Companion")
            }
        }

        // Runs only if the write succeeded; a thrown error skips onChange.
        onChange?.invoke(newValue)
    }

    companion object {
        private val appSettings: PreferenceStore = AppContext.getApplicationSettings()
    }
}
