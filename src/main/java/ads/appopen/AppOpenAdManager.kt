/*
 * Singleton that loads one AdMob app-open ad at a time and shows it, or an optional cross-promo
 * ad, when the app returns to the foreground. initialize stores the configuration, registers
 * AppOpenLifecycleObserver on the process lifecycle and ActivityTracker on the application, then
 * starts a load. Those two classes keep currentActivity current and call showIfAvailable. Mutable
 * state such as isLoading, isShowing, the load and show timestamps and skipNextShow lives on this
 * object, and the callbacks and debug menu actions read and write it. release undoes the
 * registrations so initialize can run again.
 */
package ads.appopen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.AppContext
import app.debugmenu.DebugMenu
import app.prefs.DebugPreferences
import app.device.DeviceBlacklist
import app.events.AppEvent
import app.events.AppEventBus
import logging.LogLevel2
import logging.LoggerFactory
import app.prefs.PurchaseStatusManager
import app.time.TimeUtils
import app.util3.Log2
import com.zenrolio.foundation.advertising.admob.appopen.AdMobRemoteConfigAppOpenAdConfiguration
import com.zenrolio.foundation.advertising.inhouse.appopen.AppOpenCrossPromoAd

internal object AppOpenAdManager {

    /**
     * Four hours in milliseconds (1000 * 60 * 60 * 4 = 14,400,000). A cached ad loaded longer ago
     * than this is treated as expired.
     */
    private const val AD_UNIT_VALIDITY_DURATION = 1000 * 60 * 60 * 4L

    private val log = LoggerFactory.getLogger("AppOpenAdManager", LogLevel2.Info)

    internal val debugSettings = DebugSettings()

    private val lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

    /**
     * True only when the debug menu is enabled and its app-open test switch is set. It gates the
     * diagnostic toasts below.
     */
    internal val isAppOpenEnabled
        get() = DebugMenu.isEnabled && DebugMenu.testAppOpenAds

    /**
     * The cap applies whenever the debug menu is disabled. It can be turned off only when the
     * debug menu is enabled and the toggle registered in init is on.
     */
    private val isFrequencyCapEnabled
        get() = !DebugMenu.isEnabled ||
            !DebugPreferences().getBoolean("DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN", false)

    /**
     * Blocks a second initialize call until release clears it.
     */
    private var isConfigured = false

    private var configuration: AdMobRemoteConfigAppOpenAdConfiguration? = null

    internal var appOpenAd: AdLoader? = null

    internal var lastLoadTimeMillis = 0L

    private var crossPromoAd: AppOpenCrossPromoAd? = null

    /**
     * This static object holds an Activity reference, and ActivityTracker clears it when that
     * activity stops.
     */
    @SuppressLint("StaticFieldLeak")
    var currentActivity: Activity? = null

    internal var isLoading = false

    var isShowing = false

    /**
     * The store and web-page event listeners registered in init set this flag. The next
     * showIfAvailable call clears it and returns without showing anything.
     */
    private var skipNextShow = false

    /**
     * Timestamp from TimeUtils.uptimeMillis. A value of 0 means nothing has been shown yet, and
     * isFrequencyCapped then skips the cap check.
     */
    internal var lastShownTimeMillis = 0L

    private val activityTracker = ActivityTracker()

    private val lifecycleObserver = AppOpenLifecycleObserver()

    /**
     * Runs on first access to the object. The same Runnable is appended to each event's listener
     * list, and getOrPut creates the list when the bus has none for that event.
     */
    init {
        // Register the listener for store and web page events
        val listener = Runnable { skipNextShow = true }
        for (event in listOf(AppEvent.GoToAppStore, AppEvent.OpenWebPage)) {
            AppEventBus.listeners.getOrPut(event) { ArrayList() }.add(listener)
        }

        val debugMenu = DebugMenu.ads
        DebugMenu.addAction(debugMenu, "Show AppOpen") { _, _ ->
            currentActivity?.let { showIfAvailable(it) }
        }

        DebugMenu.addToggle(
            debugMenu,
            "Disable frequency cap for AppOpen",
            key = "DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN"
        )
    }

    /**
     * Starts a request unless one is already in flight, a fresh ad is cached, the in-house
     * configuration reports unavailable, or the device is blacklisted.
     */
    internal fun loadAd() {
        if (isLoading) {
            return
        }

        // Do not load ad if there is an unused ad and less than 4 hours have passed since loading
        val wasLoadTimeLessThanNHoursAgo = System
            .currentTimeMillis() - lastLoadTimeMillis < AD_UNIT_VALIDITY_DURATION
        // Example: an ad loaded 3 hours ago is kept and no request is made. At 5 hours the old ad
        // is cleared and a new request starts.
        if (appOpenAd != null && wasLoadTimeLessThanNHoursAgo) {
            return
        }

        if (!PurchaseStatusManager.getInstance().inHouseConfiguration.isAvailable()) {
            return
        }

        if (DeviceBlacklist.isBlacklisted()) {
            log.e("Not loading AppOpen Ad because device is blacklisted")
            return
        }

        // isLoading is set before the asynchronous request so repeat calls return early. The stale
        // ad is cleared so showIfAvailable cannot pick it up during the load.
        isLoading = true
        appOpenAd = null

        // Nothing is requested until initialize has supplied a configuration. The completion
        // callback stores the ad and its load time, which both freshness checks compare against.
        configuration
            ?.createAdUnit()
            ?.apply {
                loadAd {
                    isLoading = false
                    appOpenAd = this
                    lastLoadTimeMillis = System.currentTimeMillis()
                }
            }
            ?.apply {
                // The request event is logged as soon as the load starts, not when it completes.
                Log2.logEvent(
                    Log2.newErrorEvent("AppOpenAdsRequest") {
                        AdSystem.AdMobAppOpenAd
                    }
                )
            }
    }

    /**
     * Returns true when the last show was less than frequencyCapSeconds ago. For example, with a
     * cap of 60 and a show 45 s ago, 15 s remain and the result is true. It throws if no
     * configuration is set once something has been shown.
     */
    private fun isFrequencyCapped(): Boolean {
        if (isFrequencyCapEnabled && lastShownTimeMillis != 0L) {
            val timeSinceLastShownSeconds = (TimeUtils.uptimeMillis() - lastShownTimeMillis) / 1000
            val frequencyCap = configuration?.frequencyCapSeconds
                ?: throw RuntimeException("No configuration provided")
            if (timeSinceLastShownSeconds < frequencyCap) {
                val remainingWaitSeconds = frequencyCap - timeSinceLastShownSeconds
                if (isAppOpenEnabled) {
                    val message = "Frequency cap, wait another $remainingWaitSeconds seconds"
                    val application = AppContext.get()
                    // The toast is posted to the main looper so it is shown on the main thread
                    // whichever thread calls this.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
                    }
                }
                val logTarget = log
                if (logTarget.isEnabled) {
                    logTarget.log(
                        "WARN",
                        "Not showing AppOpen Ad, frequency cap reached, wait another %d seconds",
                        remainingWaitSeconds
                    )
                }
                return true
            }
        }
        return false
    }

    /**
     * The checks run in order. An ad already on screen or a pending skip ends the call first. A
     * fresh cached ad is shown, or nothing at all if capped. Only when no usable ad exists does it
     * start a load and try the cross-promo ad.
     */
    fun showIfAvailable(activity: Activity) {
        if (isShowing) {
            return
        }

        if (skipNextShow) {
            skipNextShow = false
            return
        }

        // Return if the app open mechanism is disabled
        if (!PurchaseStatusManager.getInstance().inHouseConfiguration.isAvailable()) {
            return
        }

        val wasLoadTimeLessThanNHoursAgo = System
            .currentTimeMillis() - lastLoadTimeMillis < AD_UNIT_VALIDITY_DURATION
        val appOpenAdVal = appOpenAd

        // If an ad is available, check frequency cap and if not capped, then show it
        if (appOpenAdVal != null && wasLoadTimeLessThanNHoursAgo) {
            if (!isFrequencyCapped()) {
                // isShowing is set before show, so repeat calls return early and ActivityTracker
                // ignores activities started while the ad is up.
                isShowing = true
                appOpenAdVal.show(activity, AdShowCallback())
                Log2.logEvent(
                    Log2.newErrorEvent("AppOpenAdsDisplay") { AdSystem.AdMobAppOpenAd }
                )
                return
            }
            // When capped, the call returns without trying the cross-promo ad.
            return
        } else {
            // If no ad is available, load one for next use
            loadAd()
        }

        // Show cross promo if applicable
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            && Build.VERSION.SDK_INT == Build.VERSION_CODES.O
        ) {
            // The cross-promo ad is skipped only in landscape on Android 8.0 (API 26).
            return
        }

        // If initialize was given no cross-promo ad, there is nothing else to show.
        val crossPromoAdVal = crossPromoAd ?: return
        if (crossPromoAdVal.shouldShow()) {
            if (!isFrequencyCapped()) {
                // The dismiss callback clears isShowing. The cap timestamp is recorded only when
                // show reports success.
                if (crossPromoAdVal.show(activity) { isShowing = false }) {
                    isShowing = true
                    lastShownTimeMillis = TimeUtils.uptimeMillis()
                    return
                }
                if (isAppOpenEnabled) {
                    val application = AppContext.get()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(application, "No AppOpen available to show", Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }
        } else if (isAppOpenEnabled) {
            val application = AppContext.get()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(application, "No AppOpen available to show", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only the first call takes effect until release. Later calls keep the earlier configuration
     * and cross-promo ad.
     */
    fun initialize(
        configuration: AdMobRemoteConfigAppOpenAdConfiguration,
        crossPromoAd: AppOpenCrossPromoAd?,
        ) {
        if (isConfigured) {
            return
        }

        isConfigured = true
        this.configuration = configuration
        this.crossPromoAd = crossPromoAd
        lifecycle.addObserver(lifecycleObserver)
        AppContext.get().registerActivityLifecycleCallbacks(activityTracker)

        // Start loading an ad right away
        loadAd()
    }

    /**
     * Drops the cached ad and unregisters both callbacks. configuration and crossPromoAd stay set
     * until the next initialize replaces them.
     */
    fun release() {
        isConfigured = false
        lifecycle.removeObserver(lifecycleObserver)
        AppContext.get().unregisterActivityLifecycleCallbacks(activityTracker)
        appOpenAd = null
    }
}
