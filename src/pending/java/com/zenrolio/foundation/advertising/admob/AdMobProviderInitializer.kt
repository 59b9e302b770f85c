/*
 * Sets up AdMob by registering three activity-bound steps with AdInitRegistry, then adds
 * debug-menu entries. The first step passes false as the registry flag; it adds an intent filter
 * for the AdMob ad activity and the ad namespaces. The second step passes true; it times a
 * MediaCodecList call and sends that time to analytics. The third step takes its flag from
 * manifest metadata and suspends until MobileAds.initialize calls back. The shared state lives in
 * AdMobAdProvider's adMobInitialized, appVolume and appMuted fields: the SDK callback or a cancel
 * sets adMobInitialized, and only then does the debug mute toggle act.
 */
package com.zenrolio.foundation.advertising.admob

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaCodecList
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.preference.Preference
import app.ads.init.ActivityInitializer
import app.ads.init.AdInitRegistry
import app.debugmenu.DebugMenu
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import logging.LogLevel2
import logging.LoggerFactory
import analytics.Event
import analytics.EventParam
import debug.DebugPlatform
import debug.DebugPreferences
import platform.AnalyticsHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import application.AppContext
import application.ListenerRegistry

internal class AdMobProviderInitializer : AdProviderInitializer() {

    companion object {
        /**
         * This key backs the debug test-mode entry. It is read only inside the third
         * initialization step, so a new value matters only after that step runs again.
         */
        private const val TEST_MODE_SETTING_KEY = "DEBUG_ADMOB_TEST_MODE"
        private fun isAdActivityIntent(intent: Intent): Boolean {
            // An intent with no component gives a null class name, so the result is false.
            return "com.google.android.gms.ads.AdActivity" == intent.component?.className
        }

        private fun copyAdvertisingId(activity: Activity, preference: Preference) {
            AdvertisingIdTask(activity).execute()
        }

        private fun toggleAppMuted(activity: Activity, preference: Preference) {
            // This does nothing until the SDK callback or onCanceled has set adMobInitialized. The
            // message reads appMuted after the call, so it shows the state that results.
            if (AdMobAdProvider.adMobInitialized) {
                AdMobAdProvider.setAppMuted(!AdMobAdProvider.appMuted)

                val message = "Current status is: ${if (AdMobAdProvider.appMuted) "MUTED" else "NOT MUTED"}"
                val context = AppContext.getInstance()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        private fun openAdInspector(activity: Activity, preference: Preference) {
            MobileAds.openAdInspector(activity) { error ->
                logAdInspectorError(error)
            }
        }

        private fun onTestModeChanged(activity: Activity, newValue: Any) {
            // A value that is not a Boolean is ignored, with no toast.
            if (newValue is Boolean) {
                val context = AppContext.getInstance()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, "Restart the application", Toast.LENGTH_SHORT).show()
                }
            }
        }

        private fun logAdInspectorError(error: AdInspectorError?) {
            println("Error in AdInspector - $error")
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun configure(context: Context) {
        // The first step has no callback to wait for, and nothing needs undoing on cancel.
        AdInitRegistry.register(false, object : ActivityInitializer {
            override suspend fun initialize(activity: Activity) {
                ListenerRegistry.instance.add { isAdActivityIntent(it) }
                AdInitRegistry.addNamespaces("com.google.ads", "com.google.android.gms", "com.google.android.gms.ads")

            }

            override fun onCanceled() {}
        })

        AdInitRegistry.register(true, object : ActivityInitializer {
            override suspend fun initialize(activity: Activity) {
                val currentTimeMillis = System.currentTimeMillis()
                // The codec count is thrown away. Only how long the call takes, in milliseconds,
                // is logged.
                MediaCodecList.getCodecCount()
                val time = System.currentTimeMillis() - currentTimeMillis
                AnalyticsHolder.getInstance().getAnalytics()
                    .logEvent(Event("AdMobCodecsInitialize", EventParam("time", time)))
            }

            override fun onCanceled() {}
        })

        val metaData = getManifestMetadata(context)
        val asyncResName = context.getString(R.string.admob_async)
        // If the manifest has no entry under this resource-named key, the value is false.
        val isAsync = metaData.getBoolean(asyncResName, false)

        AdInitRegistry.register(isAsync, object : ActivityInitializer {
            override suspend fun initialize(activity: Activity) {
                // The coroutine stays suspended until the SDK completion listener resumes it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val start = System.currentTimeMillis()
                    val isTestModeEnabled = DebugPreferences().getBoolean(TEST_MODE_SETTING_KEY, false)

                    if (isTestModeEnabled) {
                        // The test device list holds the hash from DebugMenu.getAndroidIdHash plus
                        // one fixed device ID.
                        val testDeviceIds = listOf(DebugMenu.getAndroidIdHash(), "B3EEABB8EE11C2BE770B684D95219ECB")
                        MobileAds.setRequestConfiguration(
                            RequestConfiguration.Builder()
                                .setTestDeviceIds(testDeviceIds)
                                .build()
                        )
                    } else {
                        // An empty configuration replaces any test device IDs set earlier in this
                        // process.
                        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
                    }

                    MobileAds.initialize(
                        activity.applicationContext,
                        OnInitializationCompleteListener { initialStatus ->
                            AdMobAdProvider.adMobInitialized = true
                            // The initialized flag is set first, and then the stored volume and
                            // mute values are applied. This means values set before initialization
                            // still reach the SDK.
                            MobileAds.setAppVolume(AdMobAdProvider.appVolume)
                            MobileAds.setAppMuted(AdMobAdProvider.appMuted)

                            // Each adapter is logged as true when its state is READY and false
                            // otherwise, or as "unknown" if the map has no status for it. The cast
                            // assumes the analytics holder is a DebugPlatform.
                            if ((AnalyticsHolder.getInstance() as DebugPlatform).isLogging()) {
                                val adapterStatusMap = initialStatus.adapterStatusMap
                                val logger = LoggerFactory.getLogger("AdMobAdProvider", LogLevel2.Info)
                                for (adapterClass in adapterStatusMap.keys) {
                                    val status = adapterStatusMap[adapterClass]
                                    val isSuccess = status?.let { it.initializationState == AdapterStatus.State.READY }

                                    logger.info(
                                        "$adapterClass status = ${isSuccess ?: "unknown"}, " +
                                                "description = ${status?.description ?: "unknown"}"
                                    )
                                }
                            }

                            // The time is measured from inside the suspend block to this callback.
                            // It is sent both as raw milliseconds and as AdInitRegistry's
                            // formatted range.
                            val time = System.currentTimeMillis() - start
                            AnalyticsHolder.getInstance().getAnalytics().logEvent(
                                Event(
                                    "AdMobAdsInitialize",
                                    EventParam("timeRange", AdInitRegistry.formatTimeRange(time)),
                                    EventParam("time", time)
                                )
                            )

                            // The isCompleted check stops a second resume, which would throw, and
                            // it also skips continuations that are already cancelled.
                            if (!continuation.isCompleted) {
                                continuation.resume(Unit)
                            }
                        }
                    )
                }
            }

            override fun onCanceled() {
                // A cancelled step still marks AdMob as initialized, so toggleAppMuted's guard
                // passes from then on.
                AdMobAdProvider.adMobInitialized = true
            }
        })

        addDebugMenu()
    }

    /**
     * Three entries are click actions. The test-mode entry is tied to TEST_MODE_SETTING_KEY, and
     * its callback gets the new value.
     */
    private fun addDebugMenu() {
        DebugMenu
            .addToggle(
                DebugMenu.copyTokens,
                "Copy Advertising ID",
                "Click to get Google Advertising ID and copy it to clipboard!"
            ) { activity, preference -> copyAdvertisingId(activity, preference) }

        val toggleCategory = DebugMenu.ads
        DebugMenu
            .addToggle(
                toggleCategory,
                "Ad inspector",
                "Only works when test mode is enabled, also you need to run at least one Ad request"
            ) { activity, preference -> openAdInspector(activity, preference) }
        // The ad inspector entry above depends on this setting being on, and a change applies only
        // after a restart, which onTestModeChanged reminds the user of.
        DebugMenu
            .addEntry(
                toggleCategory,
                "Enable test mode",
                "Should be enabled to run Ad inspector",
                TEST_MODE_SETTING_KEY
            ) { activity, newValue -> onTestModeChanged(activity, newValue) }
        DebugMenu
            .addToggle(
                toggleCategory,
                "Toggle App muted",
                "Click to change app muted setting"
            ) { activity, preference -> toggleAppMuted(activity, preference) }
    }
}
