/*
 * Manages one app-open ad for the whole process. startAds stores the configuration, registers a
 * process lifecycle observer and activity callbacks, and begins loading. The activity callbacks
 * track the started activity. When the process returns to the foreground and that activity is an
 * AppOpenAdsActivity, showAdIfAvailable runs its checks and either shows the loaded ad or starts a
 * new load and falls back to the optional static ad. The loading and showing flags, the load time
 * and the last show timestamp are shared by the load path, both show paths and the ad callbacks,
 * which reload after every dismissal or show failure.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.Preference
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import logging.LogLevel
import logging.LoggerFactory
import events.EventLogger
import app.util3.ParamsBuilder as EventBuilderImpl
import app.debugmenu.DebugMenu
import ads.AdsRegistry
import app.events.AppEventBus as StartupActions
import app.events.AppEvent as StartupEvent
import app.prefs.DebugPreferences as SettingsStore
import app.time.TimeUtils as Clock
import app.logging.EventParam as Parameter
import app.analytics.DurationFormatter as TimeFormatter
import app.analytics.DurationRange as TimeFormat
import app.base.AppContext
import lifecycle.ActivityLifecycleAdapter as ActivityLifecycleListener
import activity.AppOpenActivity as AppOpenAdsActivity

@SuppressLint("StaticFieldLeak")
object AppOpenAdManager {
    private val log = LoggerFactory.getLogger("AppOpenAdManager", LogLevel.Info)
    /**
     * Four hours in milliseconds (14,400,000); a loaded ad older than this counts as unavailable.
     */
    private const val LOADED_AD_LIFESPAN_MS = 4 * 60 * 60 * 1000
    /**
     * Preference key of the debug toggle that, while the debug menu is enabled, bypasses the
     * frequency cap.
     */
    private const val DEBUG_MENU_DISABLE_FREQ_CAP = "DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN"

    private var configuration: AppOpenAdConfiguration? = null
    private var appOpenStaticAd: AppOpenStaticAd? = null
    private var loadedAppOpenAd: AppOpenAd? = null
    private var isShowingAd = false
    private var isLoadingAd = false
    /**
     * Time of the most recent show from Clock.uptimeMillis; 0 means nothing has been shown yet,
     * and then the frequency cap check is skipped.
     */
    private var adUnitShowTimestamps = 0L

    private var loadTime: Long = 0

    /**
     * Last started activity that has not yet stopped; it is the host when the process comes to the
     * foreground.
     */
    private var currentActivity: Activity? = null
    private var started = false
    var showCallback: ShowCallback? = null

    @JvmStatic
    var skipNextOpen = false

    val settings = AppOpenAdManagerSettings()

    init {
        // getOrPut creates the GoToAppStore listener list on first use, so this registration works
        // whether or not other listeners already exist.
        StartupActions.listeners.getOrPut(StartupEvent.GoToAppStore) { ArrayList() }.add(Runnable { skipNextOpen = true })
        addDebugMenu()
    }

    private fun addDebugMenu() {
        DebugMenu.addAction(DebugMenu.ads, "Show AppOpen", action = ::onShowAdDebugClick)
        DebugMenu.addToggle(DebugMenu.ads, "Disable frequency cap for AppOpen", key = DEBUG_MENU_DISABLE_FREQ_CAP)
    }

    /**
     * Debug action that uses the normal show path only when test app-open ads are enabled;
     * otherwise it posts a toast to the main looper.
     */
    private fun onShowAdDebugClick(activity: FragmentActivity, preference: Preference) {
        if (testAppOpenEnabled()) {
            showAdIfAvailable(activity)
        } else {
            val context = AppContext.get()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, "Please enable test AppOpen Ads first", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Check if an ad is loaded and was loaded less than 4 hours ago.
     */
    private val isAdAvailable: Boolean
        get() {
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below the limit, so it is
            // available; at exactly 4 hours it is not.
            val dateDifference = System.currentTimeMillis() - loadTime
            return loadedAppOpenAd != null && dateDifference < LOADED_AD_LIFESPAN_MS
        }

    internal fun loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable) {
            return
        }
        // Loading continues when either ads may be shown or ad consent exists; it stops only when
        // both checks fail.
        val policy = AdsRegistry.get().policy

        if (!policy.canShowAds() && !policy.hasAdsConsent()) {
            return
        }

        // Set before the asynchronous load so repeated calls return early until a load callback or
        // the catch block clears it.
        isLoadingAd = true
        loadedAppOpenAd = null

        // Test mode uses a fixed test ad unit and needs no configuration; otherwise
        // requireConfiguration throws if startAds has not supplied one.
        val adUnitId = if (testAppOpenEnabled()) "ca-app-pub-3940256099942544/9257395921" else requireConfiguration().adUnitId
        val request = AdRequest.Builder().build()

        try {
            AppOpenAd.load(
                AppContext.get(), adUnitId, request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        loadedAppOpenAd = ad
                        isLoadingAd = false
                        loadTime = System.currentTimeMillis()
                        EventLogger.logEvent("AppOpenAdsLoad")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        EventLogger.logEvent("AppOpenAdsFail")
                    }
                },
            )
        } catch (e: Throwable) {
            // Without this reset, a synchronous throw from load would leave isLoadingAd true and
            // every later loadAd call would return early.
            isLoadingAd = false
            EventLogger.errorLogger.logError("RD-2595", e)
        }
        // Logged after the try block, so a request event is recorded even when load threw.
        EventLogger.logEvent("AppOpenAdsRequest")
    }

    private fun requireConfiguration(): AppOpenAdConfiguration {
        return configuration ?: throw RuntimeException("No configuration provided")
    }

    /**
     * Returns true when the last show was less than frequencyCapSeconds ago. Example: with a cap
     * of 60 and a last show 25,999 ms ago, integer division gives secondsAgo 25, so waitMore is 35
     * and the show is blocked.
     */
    private fun shouldFailBecauseOfFreqCap(): Boolean {
        if (DebugMenu.isEnabled && SettingsStore().getBoolean(DEBUG_MENU_DISABLE_FREQ_CAP, false)) {
            return false
        }

        if (adUnitShowTimestamps != 0L) {
            val nowInMs = Clock.uptimeMillis()
            val secondsAgo = (nowInMs - adUnitShowTimestamps) / 1000
            if (secondsAgo < requireConfiguration().frequencyCapSeconds) {
                val waitMore = requireConfiguration().frequencyCapSeconds - secondsAgo
                if (DebugMenu.isEnabled && DebugMenu.testAppOpenAds) {
                    val context = AppContext.get()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, "Frequency cap, wait another $waitMore seconds", Toast.LENGTH_SHORT).show()
                    }
                }
                if (log.enabled) {
                    log.log("WARN", "Not showing AppOpen Ad, frequency cap reached, wait another %d seconds", waitMore)
                }
                return true
            }
        }
        return false
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    private fun showAdIfAvailable(activity: Activity) {
        // skipNextOpen is consumed before the policy and availability checks, so it suppresses
        // exactly one attempt even when nothing would have been shown.
        if (isShowingAd) {
            return
        }

        if (skipNextOpen) {
            skipNextOpen = false
            return
        }

        val policy = AdsRegistry.get().policy
        if (!policy.canShowAds() && !policy.hasAdsConsent()) {
            return
        }

        // If the ad is not available or has expired, start loading a new one and try the static ad instead.
        if (!isAdAvailable) {
            loadAd()
            showStaticAdIfAvailable(activity)
            return
        }

        // isAdAvailable has already checked for null; this local copy keeps the reference stable
        // while callbacks may clear the field.
        val adToShow = loadedAppOpenAd ?: return

        // The cap is checked only after an ad is confirmed available, so a blocked attempt keeps
        // the loaded ad for a later foreground event.
        if (shouldFailBecauseOfFreqCap()) {
            return
        }

        // Callback for this single show; it records whether the user clicked and when the ad
        // appeared, for the continue-to-app event.
        adToShow.fullScreenContentCallback = object : FullScreenContentCallback() {
            private var appOpenClicked = false
            private var displayTime = 0L

            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAdAvailable() returns false.
                loadedAppOpenAd = null
                isShowingAd = false

                loadAd()

                // Only dismissals without a click log the time spent on the ad, which
                // TimeFormatter buckets into a range parameter.
                if (!appOpenClicked) {
                    EventLogger.logEvent("AppOpenAdsContinueToApp") {
                        val timeRange = TimeFormatter.formatTime(System.currentTimeMillis() - displayTime, TimeFormat::class.java)
                        (this as EventBuilderImpl).params.add(Parameter("timeRange", timeRange))
                    }
                }
            }

            override fun onAdShowedFullScreenContent() {
                // The cap timestamp is set when the SDK reports the ad on screen, not when show is
                // called; the persisted show counter is also incremented here.
                adUnitShowTimestamps = Clock.uptimeMillis()
                displayTime = System.currentTimeMillis()

                settings.notifyAppOpenShown()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                // Set the reference to null so isAdAvailable() returns false.
                loadedAppOpenAd = null
                isShowingAd = false

                loadAd()
            }

            override fun onAdClicked() {
                appOpenClicked = true
                EventLogger.logEvent("AppOpenAdsClick")
            }
        }

        // Set before show so that a foreground event during presentation cannot start a second ad;
        // the dismiss and failure callbacks reset it.
        isShowingAd = true

        adToShow.show(activity)
        showCallback?.onAdsShow()
        EventLogger.logEvent("AppOpenAdsDisplay")
    }

    private fun showStaticAdIfAvailable(activity: Activity) {
        // The static fallback is skipped in landscape on API level 26 (Build.VERSION_CODES.O).
        val configuration = activity.resources.configuration
        if (configuration.orientation == ORIENTATION_LANDSCAPE && Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }

        val appOpenStaticAd = appOpenStaticAd ?: return

        if (appOpenStaticAd.shouldShow()) {
            if (shouldFailBecauseOfFreqCap()) {
                return
            }

            // show returns whether the static ad was displayed, and the lambda it receives clears
            // isShowingAd. Unlike the loaded-ad path, this records the cap timestamp immediately
            // and does not increment the persisted counter.
            if (appOpenStaticAd.show(activity) { isShowingAd = false }) {
                isShowingAd = true
                adUnitShowTimestamps = Clock.uptimeMillis()
                showCallback?.onAdsShow()
            } else if (testAppOpenEnabled()) {
                val context = AppContext.get()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, "No AppOpen available to show", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (testAppOpenEnabled()) {
            val context = AppContext.get()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, "No AppOpen available to show", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JvmStatic
    fun startAds(configuration: AppOpenAdConfiguration, appOpenStaticAd: AppOpenStaticAd? = null) {
        // Repeated calls are ignored until stopAds resets started, so the configuration and the
        // static ad stay fixed for a run.
        if (started) {
            return
        }
        started = true

        AppOpenAdManager.configuration = configuration
        AppOpenAdManager.appOpenStaticAd = appOpenStaticAd

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        AppContext.get().registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        loadAd()
    }

    @JvmStatic
    fun stopAds() {
        // Unregisters both observers and drops the loaded ad; a later startAds registers them
        // again and reloads.
        started = false
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        AppContext.get().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        loadedAppOpenAd = null
    }

    @Suppress("RedundantIf")
    private fun testAppOpenEnabled(): Boolean {
        // True only when the debug menu is enabled and its test app-open flag is set.
        return if (DebugMenu.isEnabled && DebugMenu.testAppOpenAds) {
            true
        } else {
            false
        }
    }

    private val activityLifecycleCallbacks: ActivityLifecycleListener = object : ActivityLifecycleListener() {
        override fun onActivityStarted(activity: Activity) {
            // Activities started while an ad is showing are not recorded, so currentActivity keeps
            // the host it had before.
            if (!isShowingAd) {
                currentActivity = activity
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Clears only when the stopped activity is the recorded one, so a late stop of an
            // older activity does not erase a newer one.
            if (currentActivity == activity) {
                currentActivity = null
            }
        }
    }

    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // The local copy allows the smart cast; only an AppOpenAdsActivity triggers a show on
            // foreground.
            val currentActivity = currentActivity
            if (currentActivity is AppOpenAdsActivity) {
                showAdIfAvailable(currentActivity)
            }
        }
    }

    interface ShowCallback {
        fun onAdsShow()
    }
}
