/*
 * Lets a remote config value replace the native ad unit id. On construction it seeds the override
 * from debug preferences, then starts a fetch whose success stores the new id in both the property
 * and the preferences. Success, error and timeout are each logged as analytics events. Units
 * created later read the override on each id lookup and fall back to the constructor id when it is
 * null or blank.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import android.content.Context
import com.zenrolio.foundation.advertising.admob.R
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import preferences.DebugPreferences
import remoteconfig.FlowKey
import app.remoteconfig.RemoteConfigStorage
import app.util3.Log2
import app.util.AppUtils

public class AdMobRemoteConfigNativeAdConfiguration(
    private val adUnitId: String,
    refreshIntervalMillis: Int = 3000,
    private val showRemoveAds: Boolean = false,
    private val removeAdsText: Int = R.string.localization_upgrade,
    remoteConfigKey: String = "native_id",
) : AdMobNativeAdConfiguration(adUnitId, refreshIntervalMillis, showRemoveAds, removeAdsText) {

    /**
     * Written from init and from the fetch success callback, and read by every unit that
     * createAdUnit returns.
     */
    private var updatedAdUnitId: String? by DebugExposedProperty(remoteConfigKey, adUnitId)

    init {
        val preferences = DebugPreferences()
        // The stored value is used until the fetch succeeds; a null here makes units fall back to
        // adUnitId.
        updatedAdUnitId = preferences.getString(remoteConfigKey, null)
        with(AppUtils.wrapClient(FlowKey())) {
            // refresh cached values every 12 hours
            setCacheRefresh(12.hours)
            // set network timeout to 30 seconds
            setNetworkTimeout(30.seconds)
            doOnSuccess { remoteValuesProvider ->
                val updateId = (remoteValuesProvider as RemoteConfigStorage).getString2(remoteConfigKey)
                updatedAdUnitId = updateId
                // Persisting the id lets the next construction start with it before its own fetch
                // completes.
                preferences[remoteConfigKey] = updateId
                Log2.logEvent(RemoteConfigEvents.fetchComplete(remoteConfigKey, updateId))
            }
            doOnError {
                Log2.logEvent(RemoteConfigEvents.fetchError(remoteConfigKey))
            }
            doOnTimeout {
                Log2.logEvent(RemoteConfigEvents.fetchTimeout(remoteConfigKey))
            }
            update()
        }
    }

    override fun createAdUnit(context: Context): NativeAdUnit {
        return object : AdMobNativeAdUnit(context, showRemoveAds, removeAdsText) {
            override fun getAdUnitId(): String {
                // A fetched blank string is stored but ignored here, so the constructor id is
                // returned.
                return updatedAdUnitId?.takeIf { it.isNotBlank() } ?: this@AdMobRemoteConfigNativeAdConfiguration.adUnitId
            }
        }
    }
}
