package app.debugmenu

import common.SettingChangeHandler
import settings.Preferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A debug menu setting kept under key in Preferences.store: reads initial (the stored value the
 * caller read) until set; a set keeps the value and writes it through writer.
 */
open class PreferenceSetting<T>(
    val key: String,
    val writer: SettingChangeHandler?,
    initial: T,
) : ReadWriteProperty<Any?, T> {
    private var value: T = initial

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        val editor = Preferences.store.edit()
        (writer ?: SettingChangeHandler(0)).write(editor, key, value)
        editor.apply()
    }
}

typealias PrivateTextSetting = PreferenceSetting<String>
typealias EnabledSetting = PreferenceSetting<Boolean>
typealias EventsToastSetting = PreferenceSetting<Boolean>
typealias StartupToastSetting = PreferenceSetting<Boolean>
typealias StartupAdsSetting = PreferenceSetting<Boolean>
typealias TestBannerAdsSetting = PreferenceSetting<Boolean>
typealias TestInterstitialAdsSetting = PreferenceSetting<Boolean>
typealias TestRewardedAdsSetting = PreferenceSetting<Boolean>
typealias TestNativeAdsSetting = PreferenceSetting<Boolean>
typealias TestAppOpenAdsSetting = PreferenceSetting<Boolean>
typealias TestCrossPromoBannerSetting = PreferenceSetting<Boolean>
typealias BlackFridayEmulatedSetting = PreferenceSetting<Boolean>
