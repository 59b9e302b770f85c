package app.debugmenu

import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference

/** An entry of the debug menu (SwitchItem, TextItem). */
sealed interface MenuItem

/** Called when a debug menu text entry is clicked. */
interface PreferenceClickListener {
    fun onPreferenceClick(activity: FragmentActivity, pref: Preference)
}

/** Called when a debug menu switch changes; newValue is the switch's new Boolean. */
interface PreferenceChangeListener {
    fun onPreferenceChange(activity: FragmentActivity, newValue: Any)
}
