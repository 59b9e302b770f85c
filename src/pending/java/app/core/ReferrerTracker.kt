/*
 * Serves several roles through three untyped fields whose meaning depends on how the object was
 * built. It acts as a holder of two URIs and a clip description, and as a lazily created singleton
 * holding a ReferrerCache, the application context and the LocationManager. It is also a Long
 * SharedPreferences delegate keyed "KEY_SURVEY_SHOWN_TIMESTAMP". As an install-referrer callback,
 * it sorts the install as organic or paid, reports this to analytics, records that the referrer
 * was checked, and always closes the client connection.
 */
package app.core

import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import app.analytics.DispatchFunction1
import app.content.FocusStateListener
import app.delegate.EmojiSpanHolder
import app.layout.SurveyTimestampProvider
import app.startup.StartupViewModel
import app.ui.util2.HashUtils
import app.ui.util2.ReferrerCache
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.reflect.KProperty

class ReferrerTracker : EmojiSpanHolder, InstallReferrerStateListener, FocusStateListener {

    var prefs: Any? = null
    var primaryUri: Any? = null
    var fallbackUri: Any? = null

    override fun getFirstUri(): Uri? {
        return prefs as Uri?
    }

    override fun getSecondUri(): Uri? {
        return primaryUri as Uri?
    }

    override fun getDescription(): ClipDescription? {
        return fallbackUri as ClipDescription?
    }

    constructor(primaryUri: Any?, fallbackUri: Any?, prefs: Any?) {
        this.primaryUri = primaryUri
        this.fallbackUri = fallbackUri
        this.prefs = prefs
    }

    constructor()

    companion object {
        @JvmField
        var instance: ReferrerTracker? = null

        @JvmStatic
        fun getInstance(context: Context): ReferrerTracker? {
            if (instance == null) {
                val tracker = ReferrerTracker()
                // Using the application context keeps the singleton from holding on to the
                // caller's own context.
                val applicationContext = context.applicationContext
                val systemService = applicationContext
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                tracker.prefs = ReferrerCache()
                tracker.primaryUri = applicationContext
                tracker.fallbackUri = systemService
                instance = tracker
            }
            return instance
        }

        @JvmStatic
        fun ensureLegacyApi() {
            // Throws on API 29 and above, so callers can guard code paths allowed only on older
            // releases.
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        // The first read stores the fixed key in primaryUri. Later reads and writes reuse it, and
        // an absent value reads as 0.
        if (primaryUri == null) {
            (fallbackUri as SurveyTimestampProvider).invoke(property)
            primaryUri = "KEY_SURVEY_SHOWN_TIMESTAMP"
        }
        val prefs = prefs as SharedPreferences
        val key = primaryUri as String
        return prefs.getLong(key, 0L)
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val viewModel = fallbackUri as StartupViewModel
        val analytics = viewModel.analytics
        val client = primaryUri as InstallReferrerClient

        // Response code 0 is the InstallReferrerClient OK response. Any other code is reported as
        // a failure.
        if (responseCode == 0) {
            try {
                val referrerUrl = client.installReferrer.installReferrer!!
                val source: String
                // Paid installs first send an "InstallSourcePaid" data request, then both outcomes
                // report their source to analytics.
                if (StartupViewModel.isOrganicReferrer(viewModel, referrerUrl)) {
                    source = "organic"
                } else {
                    analytics.requestData(
                        "InstallSourcePaid",
                        DispatchFunction1(1)
                    )
                    source = "paid"
                }
                analytics.onStarted(source)
                val sharedPrefs = prefs as SharedPreferences
                val editor = sharedPrefs.edit()
                // The checked flag is set only after a referrer was read and classified. A parsing
                // exception leaves it unset.
                editor.putBoolean(viewModel.referrerCheckedKey, true)
                editor.apply()
            } catch (e: Exception) {
                analytics.onFailed("Error parsing referrer", e)
            } finally {
                // The connection is ended in finally, so it is closed whether parsing succeeds or
                // throws.
                client.endConnection()
            }
            return
        }

        analytics.onFailed(
            HashUtils.concat(
                responseCode, "Install Referrer not available: "
            ), Exception()
        )
        client.endConnection()
    }

    override fun reset() {
    }

    override fun getInfo(): Any? {
        return null
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
        // Any Number is accepted and widened to Long before storing.
        val longValue = (value as Number).toLong()
        if (primaryUri == null) {
            (fallbackUri as SurveyTimestampProvider).invoke(property)
            primaryUri = "KEY_SURVEY_SHOWN_TIMESTAMP"
        }
        val prefs = prefs as SharedPreferences
        val editor = prefs.edit()
        editor.putLong(primaryUri as String, longValue)
        editor.apply()
    }
}
