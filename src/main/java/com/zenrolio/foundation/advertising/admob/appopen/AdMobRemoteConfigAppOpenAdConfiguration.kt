/*
 * Lets a remote config value replace the app open ad unit id. On construction it restores the last
 * saved value from DebugPreferences, then starts a fetch with a 12-hour interval and a 30-second
 * timeout. A completed fetch stores the new value both in the delegated property and in
 * DebugPreferences, while errors and timeouts are only logged. Ad units read the property on every
 * access, so a fetch that completes after createAdUnit still changes the id used by their next
 * load.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import app.util3.Log2
import ads.appopen.AdLoader
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import app.fetch.createFetchRequest
import app.remoteconfig.RemoteConfigClient
import app.prefs.DebugPreferences
import remoteconfig.RemoteValuesProvider
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

public class AdMobRemoteConfigAppOpenAdConfiguration(
    private val adUnitId: String,
    timeout: Int = 60,
    remoteConfigKey: String = "appopen_id",
) : AdMobAppOpenAdConfiguration(adUnitId, timeout) {

    /**
     * Delegated to DebugExposedProperty under the remote config key, with the constructor id as
     * its starting value.
     */
    private var updatedAdUnitId: String? by DebugExposedProperty(remoteConfigKey, adUnitId)

    init {
        val preferences: DebugPreferences =
            DebugPreferences().also {
                // This overwrites the delegate's starting value with the saved one, which is null
                // when nothing was saved; the adUnitId getter then falls back to the constructor
                // id.
                updatedAdUnitId = it.getString(remoteConfigKey, null)
            }

        createFetchRequest(RemoteConfigClient())
            .setFetchInterval(12.hours)
            .setFetchTimeout(30.seconds)
            .onFetchComplete { remoteValuesProvider ->
                onFetchComplete(remoteConfigKey, this@AdMobRemoteConfigAppOpenAdConfiguration, preferences, remoteValuesProvider)
            }
            .onFetchError {
                onFetchError(remoteConfigKey, it)
            }
            .onFetchTimeout {
                onFetchTimeout(remoteConfigKey)
            }
            .start()
    }

    override fun createAdUnit(): AdLoader {
        return object : AdMobAppOpenAdUnit() {
            override val adUnitId: String
                get() {
                    // A blank remote value falls back to the configured ad unit id
                    val updated = updatedAdUnitId
                    // For example, a null, "" or "  " value makes the unit load with the
                    // constructor's adUnitId.
                    return if (updated.isNullOrBlank()) this@AdMobRemoteConfigAppOpenAdConfiguration.adUnitId else updated
                }
        }
    }

    companion object {
        fun onFetchTimeout(key: String) {
            Log2.logEvent(RemoteConfigEvents.fetchTimeout(key))
        }

        fun onFetchComplete(
            key: String,
            configuration: AdMobRemoteConfigAppOpenAdConfiguration,
            preferences: DebugPreferences,
            remoteValuesProvider: RemoteValuesProvider
        ) {
            // The fetched value is stored without checks, so a blank remote value also replaces
            // the saved one and makes units fall back to the constructor id.
            val newId = remoteValuesProvider.getString(key)
            configuration.updatedAdUnitId = newId
            preferences.putString(key, newId)
            Log2.logEvent(RemoteConfigEvents.fetchComplete(key, newId))
        }

        fun onFetchError(key: String, throwable: Throwable) {
            Log2.logEvent(RemoteConfigEvents.fetchError(key))
        }
    }
}
