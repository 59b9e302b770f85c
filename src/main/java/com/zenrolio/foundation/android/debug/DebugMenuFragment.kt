/*
 * Builds the debug menu as a preference screen from the categories and items registered in
 * DebugMenu. When the class is first initialized, its companion's init block registers every
 * toggle and action listed there into DebugMenu and fills supportedLocales, so those entries exist
 * before any fragment instance reaches onCreatePreferences. onCreatePreferences turns each
 * category into a PreferenceCategory, or puts uncategorized items straight on the screen, and
 * turns each item into a plain or switch preference. Clicks and switch changes go through the
 * companion helpers, which call the item's own listener with the hosting activity and always
 * report the event as handled.
 */
package com.zenrolio.foundation.android.debug

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import app.debugmenu.DebugMenu
import app.debugmenu.DebugMenuHandler
import app.debugmenu.PreferenceChangeListener as OnPrefChangeListener
import app.debugmenu.PreferenceClickListener as OnPrefClickListener
import app.debugmenu.SwitchItem
import app.debugmenu.TextItem
import app.base.AppContext
import app.debugmenu.launchCounter

@Keep
public class DebugMenuFragment : PreferenceFragmentCompat() {
    public override fun onCreatePreferences(bundle: Bundle?, str: String?) {
        val preferenceManager: PreferenceManager = getPreferenceManager()
        val context: Context = requireContext()
        val screen: PreferenceScreen = preferenceManager.createPreferenceScreen(context)

        // Categories and their items appear in the iteration order of itemsByCategory.
        for ((category, items) in DebugMenu.itemsByCategory) {
            val group: PreferenceGroup
            // Items without a category are placed directly on the screen
            if (category == DebugMenu.noCategory) {
                group = screen
            } else {
                val managedCategory = PreferenceCategory(this.requireContext())
                managedCategory.title = category.title
                managedCategory.summary = category.summary
                managedCategory.isIconSpaceReserved = false
                // With zero children shown initially, AndroidX hides the whole category's contents
                // behind an expand control the user must tap.
                if (category.collapsed) {
                    managedCategory.initialExpandedChildrenCount = 0
                }
                screen.addPreference(managedCategory)
                group = managedCategory
            }

            for (item in items) {
                // The when has no else branch, so any new item type needs its own branch here for
                // this to compile.
                val preference: Preference = when (item) {
                    is TextItem -> createTextPreference(item)
                    is SwitchItem -> createSwitchPreference(item)
                }
                group.addPreference(preference)
            }
        }
        this.setPreferenceScreen(screen)
    }

    private fun createSwitchPreference(item: SwitchItem): Preference {
        val swPref: Preference = SwitchPreferenceCompat(this.requireContext())
        swPref.title = item.title
        swPref.summary = item.summary
        // The key is what lets the switch persist its state in the preference store; text
        // preferences get no key and store nothing.
        swPref.key = item.key
        swPref.isIconSpaceReserved = false
        // The listener's result decides whether AndroidX accepts and persists the new value;
        // onSwitchPreferenceChanged returns true, so the change always goes through.
        swPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            onSwitchPreferenceChanged(item, this, newValue)
        }
        return swPref
    }

    private fun createTextPreference(item: TextItem): Preference {
        val pref: Preference = Preference(this.requireContext())
        pref.title = item.title
        pref.summary = item.summary
        pref.isIconSpaceReserved = false
        // Returning true from the helper marks the click as handled.
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onTextPreferenceClicked(item, this, pref)
        }
        return pref
    }

    public companion object {
        /**
         * Forwards a switch change to the item's listener with the hosting activity. The !! throws
         * if a null value arrives, and requireActivity throws if the fragment is no longer
         * attached; neither is reached when the item has no listener.
         */
        private fun onSwitchPreferenceChanged(
            sw: SwitchItem,
            fragment: DebugMenuFragment,
            o: Any?
        ): Boolean {
            val listener: OnPrefChangeListener? = sw.changeListener
            if (listener != null) {
                val activity: FragmentActivity = fragment.requireActivity()
                listener.onPreferenceChange(activity, o!!)
            }
            return true
        }

        /**
         * Same pattern as onSwitchPreferenceChanged but for clicks, also passing the clicked
         * Preference along to the listener.
         */
        private fun onTextPreferenceClicked(
            e: TextItem,
            fragment: DebugMenuFragment,
            preference: Preference
        ): Boolean {
            val listener: OnPrefClickListener? = e.clickListener
            if (listener != null) {
                val activity: FragmentActivity = fragment.requireActivity()
                listener.onPreferenceClick(activity, preference)
            }
            return true
        }

        @JvmField
        public val supportedLocales: Array<String>

        /**
         * Runs once per class load, when the companion is initialized; within a category, entries
         * reach DebugMenu in the order of these calls.
         */
        init {
            DebugMenu.addToggle(
                DebugMenu.logging,
                "Show events toast",
                key = "PREF_DEBUG_MENU_EVENTS_TOAST",
                listener = DebugMenuHandler(2)
            )
            DebugMenu.addAction(DebugMenu.logging, "Show session events", listener = DebugMenuHandler(3))

            DebugMenu.addToggle(
                DebugMenu.performance,
                "Show startup performance toast",
                key = "PREF_DEBUG_MENU_STARTUP_TOAST",
                listener = DebugMenuHandler(11)
            )
            DebugMenu.addToggle(
                DebugMenu.performance,
                "Show ads stack initialization toast",
                key = "PREF_DEBUG_MENU_STARTUP_ADS",
                listener = DebugMenuHandler(12)
            )

            // The summary is built once, here, so it shows the launch count at initialization time
            // and is not refreshed later; if launchCounter is null the text ends in null.
            DebugMenu.addAction(
                DebugMenu.performance,
                "Increment session counter",
                "Current session count: " + AppContext.getInstance().launchCounter?.getLaunchCount(),
                DebugMenuHandler(1)
            )

            DebugMenu.addToggle(
                DebugMenu.ads,
                "Show test banner ads",
                key = "DEBUG_MENU_TEST_BANNER_ADS",
                listener = DebugMenuHandler(4)
            )

            DebugMenu.addToggle(
                DebugMenu.ads,
                "Show test interstitial ads",
                key = "DEBUG_MENU_TEST_INTERSTITIAL_ADS",
                listener = DebugMenuHandler(5)
            )

            DebugMenu.addToggle(
                DebugMenu.ads,
                "Show test rewarded ads",
                key = "DEBUG_MENU_TEST_REWARDED_ADS",
                listener = DebugMenuHandler(6)
            )

            DebugMenu.addToggle(
                DebugMenu.ads,
                "Show test native ads",
                key = "DEBUG_MENU_TEST_NATIVE_ADS",
                listener = DebugMenuHandler(7)
            )

            DebugMenu.addToggle(
                DebugMenu.ads,
                "Show test AppOpen ads",
                key = "DEBUG_MENU_TEST_APPOPEN_ADS",
                listener = DebugMenuHandler(8)
            )

            // Positional arguments follow the same title, summary, key, listener order as the
            // named calls above.
            DebugMenu.addToggle(
                DebugMenu.ads,
                "Test Cross promo banner",
                "Turn off the internet, otherwise real Ad would replace cross promo",
                "DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS",
                DebugMenuHandler(9)
            )

            // Emulate black friday campaign
            DebugMenu.addToggle(
                DebugMenu.noCategory,
                "Emulate black friday",
                "Pretends that there is an active black friday campaign",
                "DEBUG_MENU_BLACK_FRIDAY_EMULATED",
                DebugMenuHandler(10)
            )

            // Added as an action rather than a toggle, so no key is passed and nothing is
            // persisted for it.
            DebugMenu.addAction(DebugMenu.localization, "Override locale", listener = DebugMenuHandler(0))

            supportedLocales = arrayOf<String>(
                "none", "af", "ar", "be", "bg", "ca", "cs", "da", "de", "el", "es", "et", "fa",
                "fi", "fr", "hi", "hr", "hu", "in", "it", "iw", "ja", "ko", "lt", "lv", "ms",
                "nb", "nl", "pl", "pt", "ro", "ru", "sk", "sl", "sr", "sv", "th", "tl", "tr",
                "uk", "vi", "zh_cn", "zh_tw"
            )
        }
    }
}
