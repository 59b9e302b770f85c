/*
 * Interstitial configuration whose ad unit id and frequency cap can be overridden from remote
 * config. Construction first loads overrides that an earlier fetch saved in debug preferences,
 * then starts a fetch whose result listener replaces both values and saves them again. The id sits
 * in DebugExposedProperty, so every assignment also refreshes the debug menu. Units created later
 * read the current override on each call and fall back to the constructor id.
 */
package com.zenrolio.foundation.advertising.admob.interstitial

import analytics.logEvent
import android.app.Activity
import callbacks.FailureListener
import callbacks.ResultListener
import callbacks.TimeoutListener
import com.zenrolio.foundation.advertising.IAdExecutionContext
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit
import app.remoteconfig.RemoteConfigClient
import settings.DebugPreferences
import app.util.AppUtils
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

internal class AdMobRemoteConfigInterstitialAdConfiguration(
    adUnitId: String,
    private val isPoststitial: Boolean,
    frequencyCapSeconds: Int = 60,
    timeoutMilliseconds: Int = 3000,
    remoteConfigInterstitialKey: String = "interstitial_id",
    remoteConfigPostitialKey: String = "postitial_id"
): AdMobInterstitialAdConfiguration(adUnitId, isPoststitial, frequencyCapSeconds, timeoutMilliseconds) {

    /**
     * The poststitial flag picks which remote key to use. The frequency key appends "_freq",
     * giving for example "interstitial_id_freq".
     */
    val remoteConfigKey = if (isPoststitial) {
        remoteConfigPostitialKey
    } else {
        remoteConfigInterstitialKey
    }

    private var updatedAdUnitId by DebugExposedProperty(remoteConfigKey, adUnitId)

    private var updatedFrequencyCapSeconds = 0

    init {
        val updatedFrequencyCapSecondsKey = remoteConfigKey + "_freq"
        val debugPreferences = DebugPreferences()
        // With a null default, the constructor id stays in effect until a fetch succeeds.
        updatedAdUnitId = debugPreferences.getString(remoteConfigKey, null)
        // Zero means no frequency override.
        updatedFrequencyCapSeconds = debugPreferences.getInt(0, updatedFrequencyCapSecondsKey)

        val client = AppUtils.wrapClient(RemoteConfigClient()).apply {
            cacheExpiration = 12.hours
            fetchTimeout = 30.seconds
            resultListener = ResultListener { remoteValuesProvider ->
                val value = remoteValuesProvider.getString(remoteConfigKey)
                updatedAdUnitId = value
                debugPreferences.setString(remoteConfigKey, value)
                // The remote Long is narrowed to Int. It is saved so the next construction starts
                // from it.
                updatedFrequencyCapSeconds = remoteValuesProvider.getLong(updatedFrequencyCapSecondsKey).toInt()
                debugPreferences.setInt(updatedFrequencyCapSeconds, updatedFrequencyCapSecondsKey)
                logEvent(RemoteConfigEvents.fetchComplete(remoteConfigKey, value))
            }
            // Failures and timeouts only log, so the values loaded from preferences stay in use.
            failureListener = FailureListener {
                logEvent(RemoteConfigEvents.fetchError(remoteConfigKey))
            }
            timeoutListener = TimeoutListener {
                logEvent(RemoteConfigEvents.fetchTimeout(remoteConfigKey))
            }
        }
        client.fetch()
    }

    override fun getFrequencyCapSeconds(): Int {
        // A stored 0 falls back to the cap passed to the base class.
        return updatedFrequencyCapSeconds.takeIf { it != 0 } ?: super.getFrequencyCapSeconds()
    }

    override fun createAdUnit(
        activity: Activity,
        adExecutionContext: IAdExecutionContext
    ): InterstitialAdUnit {
        return object : AdMobInterstitialAdUnit(activity, adExecutionContext, isPoststitial) {

            override fun getAdUnitId(): String {
                // A null, empty or whitespace-only override makes the unit use the constructor id.
                return updatedAdUnitId?.takeUnless { it.isBlank() }
                    ?: this@AdMobRemoteConfigInterstitialAdConfiguration.adUnitId
            }
        }
    }
}
