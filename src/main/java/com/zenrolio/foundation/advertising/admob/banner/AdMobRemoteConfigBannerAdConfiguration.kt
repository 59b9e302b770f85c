/*
 * Adds a remotely configured ad unit id to the AdMob banner configuration. On construction it
 * reads the last stored id from DebugPreferences and starts a remote config fetch. A successful
 * fetch stores the new id and logs the result. getId prefers the updated id and falls back to the
 * constructor id, and createBannerAdView builds views with whatever getId returns at that moment.
 */
package com.zenrolio.foundation.advertising.admob.banner

import app.ads3.AdLifecycle
import app.util3.Log2.logEvent
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import app.fetch.createFetchRequest
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import app.prefs.DebugPreferences
import app.remoteconfig.RemoteConfigClient
import app.remoteconfig.RemoteConfigStorage
import android.app.Activity
import android.content.Context

public class AdMobRemoteConfigBannerAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    private val autoRefresh: Boolean = true,
    private val collapsiblePlacement: AdMobBannerAdConfiguration.CollapsiblePlacement =
        AdMobBannerAdConfiguration.CollapsiblePlacement.NONE,
    override val adRefreshIntervalSeconds: Long = 30L,
    remoteConfigKey: String = "banner_id"
) : AdMobBannerAdConfiguration(
    adUnitId,
    autoRefresh,
    collapsiblePlacement,
    adRefreshIntervalSeconds
) {

    /**
     * Written from init, which uses the stored value, and again after each fetch completes. Its
     * delegate is given the key and the constructor id.
     */
    private var updatedAdUnitId: String? by DebugExposedProperty(remoteConfigKey, adUnitId)

    init {

        // Start from the stored ad unit id, then refresh it from remote config
        val preferences = DebugPreferences()
        // A missing stored value gives null here, so getId falls back to the constructor id until
        // a fetch succeeds.
        updatedAdUnitId = preferences.getString(remoteConfigKey, null)
        // The fetch starts inside the constructor, and its callbacks may run after views have
        // already been created with the earlier id.
        createFetchRequest(RemoteConfigClient()).apply {
            fetchInterval = 12.hours
            fetchTimeout = 30.seconds
            onFetchComplete { remoteValuesProvider ->
                reportFetchComplete(
                    remoteConfigKey,
                    this@AdMobRemoteConfigBannerAdConfiguration,
                    preferences,
                    remoteValuesProvider
                )
            }
            onFetchError { error -> reportFetchError(remoteConfigKey, error) }
            onFetchTimeout { reportFetchTimeout(remoteConfigKey) }
            start()
        }
    }

    /**
     * This override is needed because the parent builds its view from its private constructor id,
     * which would ignore the remote value.
     */
    override fun createBannerAdView(
        activity: Activity,
        context: Context,
        adWidth: Int
    ): AdLifecycle {
        return AdMobBannerAdView(
            context = context,
            adUnitId = getId(),
            autoRefresh = autoRefresh,
            maxWidth = adWidth,
            collapsiblePlacement = collapsiblePlacement,
            adRefreshInterval = adRefreshIntervalSeconds.seconds
        )
    }

    /**
     * For example, a fetched value of "" or "  " is blank, so the constructor id is used.
     */
    override fun getId(): String = updatedAdUnitId.takeUnless { it.isNullOrBlank() } ?: adUnitId

    private companion object {

        fun reportFetchError(key: String, error: Throwable) {
            logEvent(RemoteConfigEvents.fetchError(key))
        }

        fun reportFetchTimeout(key: String) {
            logEvent(RemoteConfigEvents.fetchTimeout(key))
        }

        fun reportFetchComplete(
            key: String,
            configuration: AdMobRemoteConfigBannerAdConfiguration,
            preferences: DebugPreferences,
            remoteValuesProvider: RemoteConfigStorage
        ) {
            // The fetched value is applied and stored as is, even if blank, and getId decides
            // whether to use it.
            val adUnitId = remoteValuesProvider.getString(key)
            configuration.updatedAdUnitId = adUnitId
            preferences.putString(key, adUnitId)
            logEvent(RemoteConfigEvents.fetchComplete(key, adUnitId))
        }
    }
}
