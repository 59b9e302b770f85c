/*
 * Holds the debug menu's model: named categories, the items registered under each, and switch
 * settings stored through Preferences.store. Every add function ends in addEntry or in the
 * click-listener addToggle, which append to their category's list in itemsByCategory.
 * categoryItems then exposes those lists grouped and ordered by category title. Each setting is a
 * delegated property whose delegate starts from the stored value read at initialisation. Whether
 * the menu is on by default depends on the app's signing certificate, checked through
 * createFingerprintHash.
 */
package app.debugmenu

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Locale
import java.util.TreeMap

import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference

import common.SettingChangeHandler
import app.base.AppContext
import settings.Preferences

object DebugMenu {
    /**
     * Under plain String comparison the shown titles order as Ads, Copy different tokens,
     * Localization, Logging, Performance, Purchases, Remote config and then _no_category_, since
     * an underscore sorts after uppercase letters.
     */
    val noCategory = MenuCategory("_no_category_")
    val ads = MenuCategory("Ads", collapsed = true)
    val logging = MenuCategory("Logging")
    val localization = MenuCategory("Localization")
    val performance = MenuCategory("Performance")
    val remoteConfig = MenuCategory("Remote config")
    val copyTokens = MenuCategory("Copy different tokens", collapsed = true)
    val purchases = MenuCategory("Purchases", collapsed = true)

    val entries = mutableListOf<Any>()
    /**
     * Keys compare by title only, so a second MenuCategory with the same title but a different
     * collapsed flag shares the first one's key and list.
     */
    val itemsByCategory = TreeMap<MenuCategory, MutableList<MenuItem>>()

    /**
     * Creates a switch item kept under key and appends it to its category's list, creating that
     * list on first use. Duplicates are not checked, so the same title added twice shows two
     * items, and items keep insertion order within a category.
     */
    fun addEntry(category: MenuCategory, title: String, summary: String? = null, key: String, changeListener: PreferenceChangeListener? = null): SwitchItem {
        val categoryItems = itemsByCategory.getOrPut(category){ mutableListOf() }
        val item = SwitchItem(title, summary, key, changeListener)
        categoryItems.add(item)
        return item
    }

    /**
     * Like addEntry, but creates a text item with an optional click listener and takes no key.
     */
    fun addToggle(category: MenuCategory, title: String, summary: String? = null, clickListener: PreferenceClickListener? = null): TextItem {
        val categoryItems = itemsByCategory.getOrPut(category){ mutableListOf() }
        val item = TextItem(title, summary, clickListener)
        categoryItems.add(item)
        return item
    }

    /**
     * The initial value is read from the store when DebugMenu is initialised and is then handed to
     * the delegate.
     */
    private var pwd: String
        by PrivateTextSetting("DEBUG_MENU_PRIVATE_TEXT", SettingChangeHandler(2),
            Preferences.store.getString("DEBUG_MENU_PRIVATE_TEXT", "") as String)

    /**
     * Holds 20 bytes, the length of a SHA-1 digest, and is compared with createFingerprintHash's
     * result to choose isEnabled's default. That default argument is evaluated at initialisation
     * even when the preference is already stored, and a null hash compares unequal, so the default
     * becomes false.
     */
    val expectedCertHash = byteArrayOf(0x3E.toByte(), 0xB5.toByte(), 0x93.toByte(), 0x94.toByte(), 0xB4.toByte(), 0x74.toByte(), 0x94.toByte(), 0x4F.toByte(), 0xAE.toByte(), 0x95.toByte(), 0x43.toByte(), 0x9F.toByte(), 0xB2.toByte(), 0x38.toByte(), 0x3E.toByte(), 0xE7.toByte(), 0xEB.toByte(), 0x42.toByte(), 0xA9.toByte(), 0x73.toByte())
    val secondaryBytes = byteArrayOf(0x5A.toByte(), 0xD4.toByte(), 0xA6.toByte(), 0xA6.toByte())

    // Defaults to enabled only when the app is signed with the expected certificate
    var isEnabled: Boolean
        by EnabledSetting("PREF_DEBUG_MENU_IS_ENABLED", SettingChangeHandler(3),
            Preferences.store.getBoolean("PREF_DEBUG_MENU_IS_ENABLED",
                Arrays.equals(expectedCertHash, createFingerprintHash(AppContext.get()))))

    /**
     * This switch and the ones below all default to false and pass no change handler to their
     * delegates.
     */
    var isEventsToastEnabled: Boolean
        by EventsToastSetting("PREF_DEBUG_MENU_EVENTS_TOAST", null,
            Preferences.store.getBoolean("PREF_DEBUG_MENU_EVENTS_TOAST", false))

    var isStartupToastEnabled: Boolean
        by StartupToastSetting("PREF_DEBUG_MENU_STARTUP_TOAST", null,
            Preferences.store.getBoolean("PREF_DEBUG_MENU_STARTUP_TOAST", false))

    var isAdsStackStartupToastEnabled: Boolean
        by StartupAdsSetting("PREF_DEBUG_MENU_STARTUP_ADS", null,
            Preferences.store.getBoolean("PREF_DEBUG_MENU_STARTUP_ADS", false))

    var isTestBannerAds: Boolean
        by TestBannerAdsSetting("DEBUG_MENU_TEST_BANNER_ADS", null,
            Preferences.store.getBoolean("DEBUG_MENU_TEST_BANNER_ADS", false))

    var isTestInterstitialAds: Boolean
        by TestInterstitialAdsSetting("DEBUG_MENU_TEST_INTERSTITIAL_ADS", null,
            Preferences.store.getBoolean("DEBUG_MENU_TEST_INTERSTITIAL_ADS", false))

    var isTestRewardedAds: Boolean
        by TestRewardedAdsSetting("DEBUG_MENU_TEST_REWARDED_ADS", null,
            Preferences.store.getBoolean("DEBUG_MENU_TEST_REWARDED_ADS", false))

    var isTestNativeAds: Boolean
        by TestNativeAdsSetting("DEBUG_MENU_TEST_NATIVE_ADS", null,
            Preferences.store.getBoolean("DEBUG_MENU_TEST_NATIVE_ADS", false))

    var isTestAppOpenAds: Boolean
        by TestAppOpenAdsSetting("DEBUG_MENU_TEST_APPOPEN_ADS", null,
            Preferences.store.getBoolean("DEBUG_MENU_TEST_APPOPEN_ADS", false))

    var isTestCrossPromoBanner: Boolean
        by TestCrossPromoBannerSetting("DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS", null,
            Preferences.store.getBoolean("DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS", false))

    var isBlackFridayEmulated: Boolean
        by BlackFridayEmulatedSetting("DEBUG_MENU_BLACK_FRIDAY_EMULATED", null,
            Preferences.store.getBoolean("DEBUG_MENU_BLACK_FRIDAY_EMULATED", false))

    // SHA-1 digest of the app's signing certificate, or null if it cannot be read
    private fun createFingerprintHash(context: Context): ByteArray? =
        try {
            // Only the first signature is used; when there is none, the function returns null.
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val cert = info.signatures?.firstOrNull()?.toByteArray() ?: return null

            val stream = ByteArrayInputStream(cert)
            val factory = CertificateFactory.getInstance("X509")
            val x509 = factory.generateCertificate(stream) as X509Certificate
            val sha = MessageDigest.getInstance("SHA1")
            // The digest covers the whole encoded certificate, not only its public key.
            val publicKey = x509.encoded
            sha.digest(publicKey)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: CertificateException) {
            null
        } catch (e: NoSuchAlgorithmException) {
            null
        }

    /**
     * Returns the MD5 of the ANDROID_ID string as 32 uppercase hex digits, and the !! throws if
     * the setting is null. Or-ing in 0x100 forces three hex digits so that substring keeps a
     * leading zero: byte 0x0A becomes 0x10A, then "10a", then "0a", and finally "0A".
     */
    fun getAndroidIdHash(): String =
        Settings.Secure.getString(AppContext.get().contentResolver, Settings.Secure.ANDROID_ID)
            .let { androidId ->
                MessageDigest.getInstance("MD5")
                    .digest(androidId!!.toByteArray(charset("UTF-8")))
            }
            .joinToString(separator = "") { byte ->
                Integer.toHexString(byte.toInt() and 0xFF or 0x100).substring(1, 3)
            }.uppercase(Locale.getDefault())

    // The names DebugMenu's callers use for its members; their setters get distinct JVM names
    // (setEventsToastEnabled belongs to isEventsToastEnabled).
    @set:JvmName("setEventsToastEnabledAlias")
    var eventsToastEnabled: Boolean
        get() = isEventsToastEnabled
        set(value) { isEventsToastEnabled = value }

    @set:JvmName("setStartupToastEnabledAlias")
    var startupToastEnabled: Boolean
        get() = isStartupToastEnabled
        set(value) { isStartupToastEnabled = value }

    @set:JvmName("setStartupAdsEnabledAlias")
    var startupAdsEnabled: Boolean
        get() = isAdsStackStartupToastEnabled
        set(value) { isAdsStackStartupToastEnabled = value }

    @set:JvmName("setTestBannerAdsAlias")
    var testBannerAds: Boolean
        get() = isTestBannerAds
        set(value) { isTestBannerAds = value }

    @set:JvmName("setTestInterstitialAdsAlias")
    var testInterstitialAds: Boolean
        get() = isTestInterstitialAds
        set(value) { isTestInterstitialAds = value }

    @set:JvmName("setTestRewardedAdsAlias")
    var testRewardedAds: Boolean
        get() = isTestRewardedAds
        set(value) { isTestRewardedAds = value }

    @set:JvmName("setTestNativeAdsAlias")
    var testNativeAds: Boolean
        get() = isTestNativeAds
        set(value) { isTestNativeAds = value }

    @set:JvmName("setTestAppOpenAdsAlias")
    var testAppOpenAds: Boolean
        get() = isTestAppOpenAds
        set(value) { isTestAppOpenAds = value }

    @set:JvmName("setTestCrossPromoBannerAdsAlias")
    var testCrossPromoBannerAds: Boolean
        get() = isTestCrossPromoBanner
        set(value) { isTestCrossPromoBanner = value }

    @set:JvmName("setBlackFridayEmulatedAlias")
    var blackFridayEmulated: Boolean
        get() = isBlackFridayEmulated
        set(value) { isBlackFridayEmulated = value }

    /**
     * Function form of isEnabled that reads the same delegated property.
     */
    fun isEnabled2(): Boolean = isEnabled

    val PURCHASES: MenuCategory
        get() = purchases

    /**
     * Returns the live map itself, so changes made through it alter the menu.
     */
    val categoryItems: TreeMap<MenuCategory, MutableList<MenuItem>>
        get() = itemsByCategory

    /** A text entry that runs listener when clicked. */
    fun addAction(category: MenuCategory, title: String, summary: String? = null, listener: PreferenceClickListener): TextItem =
        addToggle(category, title, summary, listener)

    /**
     * Wraps the lambda in a PreferenceClickListener whose click calls it with the same activity
     * and preference.
     */
    fun addAction(category: MenuCategory, title: String, summary: String? = null, action: (FragmentActivity, Preference) -> Unit): TextItem =
        addToggle(category, title, summary, object : PreferenceClickListener {
            override fun onPreferenceClick(activity: FragmentActivity, pref: Preference) = action(activity, pref)
        })

    /**
     * Identical to addAction with a listener.
     */
    fun addCommand(category: MenuCategory, title: String, summary: String? = null, action: PreferenceClickListener): TextItem =
        addToggle(category, title, summary, action)

    /** A text entry that only shows title and summary. */
    fun addItem(category: MenuCategory, title: String, summary: String? = null): TextItem =
        addToggle(category, title, summary, null)

    /**
     * Adds a plain text item with no listener; nothing is logged.
     */
    fun logMessage(category: MenuCategory, title: String, summary: String? = null): TextItem =
        addToggle(category, title, summary, null)

    /** A switch entry kept under key; listener hears its changes (the callers' name for addEntry). */
    fun addToggle(category: MenuCategory, title: String, summary: String? = null, key: String, listener: PreferenceChangeListener? = null): SwitchItem =
        addEntry(category, title, summary, key, listener)

    /** A text entry that only shows title and summary. */
    fun addEntry(category: MenuCategory, title: String, summary: String? = null): TextItem =
        addToggle(category, title, summary, null)
}
