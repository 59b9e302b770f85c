/*
 * Loads one AdMob app open ad at a time and shows it, keeping AppOpenAdManager's shared state in
 * step. A successful load stores the ad both here and as AppOpenAdManager.appOpenAd and clears
 * isLoading. A show attempt that finds no ad, is dismissed, or fails to show clears the manager's
 * ad, resets isShowing and asks the manager to load the next one. The show listener must be an
 * AppOpenShowListener, because the callbacks cast it to record clicks and the shown time. Paid
 * events are forwarded as AdMob app open revenue through RevenueReporter.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import app.util3.Log2
import android.app.Activity
import ads.appopen.AdLoader
import ads.appopen.AdRequest2
import ads.appopen.AdShowCallback
import ads.appopen.AppOpenAdManager
import appopenshow.AppOpenShowListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.base.AppContext
import events.ContinueToAppCallback
import ads.revenue.AdNetwork
import ads.revenue.AdType
import ads.revenue.AdsRevenueData
import ads.revenue.RevenueReporter
import app.time.TimeUtils

abstract class AdMobAppOpenAdUnit : AdLoader {
    /**
     * Set only in onAdLoaded; cleared at the start of loadAd and when a shown ad is dismissed or
     * fails to show, and read by reportPaidEvent for the ad source name.
     */
    private var loadedAppOpenAd: AppOpenAd? = null
    abstract val adUnitId: String

    public override fun loadAd(listener: AdRequest2) {
        // Dropping the previous ad first means show() finds null until the new load succeeds, and
        // stays null if that load fails.
        loadedAppOpenAd = null

        // When AppOpenAdManager.isAppOpenEnabled is true, a fixed id replaces the configured one;
        // whichever id is chosen is also the one reported with paid events.
        val adUnitId = if (AppOpenAdManager.isAppOpenEnabled) "ca-app-pub-3940256099942544/9257395921" else this.adUnitId
        val request = AdRequest.Builder().build()
        val o: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            public override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Clearing isLoading lets the manager start another load; nothing is stored on
                // failure.
                AppOpenAdManager.isLoading = false
                Log2.logEvent(Log2.newErrorEvent("AppOpenAdsFail") {})
            }

            public override fun onAdLoaded(ad: AppOpenAd) {
                this@AdMobAppOpenAdUnit.loadedAppOpenAd = ad
                loadedAppOpenAd?.setOnPaidEventListener { adValue ->
                    reportPaidEvent(this@AdMobAppOpenAdUnit, adUnitId, adValue)
                }
                AppOpenAdManager.appOpenAd = this@AdMobAppOpenAdUnit
                AppOpenAdManager.isLoading = false
                // Load time is wall-clock based, unlike lastShownTimeMillis, which is set from
                // TimeUtils.uptimeMillis.
                AppOpenAdManager.lastLoadTimeMillis = System.currentTimeMillis()
                Log2.logEvent(Log2.newErrorEvent("AppOpenAdsLoad") {})
            }
        }
        try {
            AppOpenAd.load(AppContext.get(), adUnitId, request, o)
        } catch (th: Throwable) {
            Log2.logError("RD-2595", th)
        }
    }

    public override fun show(activity: Activity, listener: AdShowCallback) {
        val appOpenAd = loadedAppOpenAd

        // If the Ad Unit has not loaded, clean up and load the next one
        if (appOpenAd == null) {
            AppOpenAdManager.appOpenAd = null
            AppOpenAdManager.isShowing = false
            AppOpenAdManager.loadAd()
            return
        }

        // Show the Ad Unit
        appOpenAd.setFullScreenContentCallback(object : FullScreenContentCallback() {

            override fun onAdClicked() {
                (listener as AppOpenShowListener).clicked = true
                Log2.logEvent(Log2.newErrorEvent("AppOpenAdsClick") {})
            }

            // When the Ad Unit is closed, clean up and load the next one
            override fun onAdDismissedFullScreenContent() {
                loadedAppOpenAd = null
                val showListener = listener as AppOpenShowListener
                AppOpenAdManager.appOpenAd = null
                AppOpenAdManager.isShowing = false
                AppOpenAdManager.loadAd()

                // Only a dismissal without a click logs the continue-to-app event, carrying the
                // wall-clock time recorded in onAdShowedFullScreenContent.
                if (!showListener.clicked) {
                    val lastShownMillis = showListener.lastShownMillis
                    Log2.logEvent(
                        Log2.newErrorEvent(
                            "AppOpenAdsContinueToApp",
                            ContinueToAppCallback(
                                lastShownMillis,
                                4
                            )
                        )
                    )
                }
            }

            // When the Ad Unit fails to show, clean up and load the next one
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadedAppOpenAd = null
                AppOpenAdManager.appOpenAd = null
                AppOpenAdManager.isShowing = false
                AppOpenAdManager.loadAd()
            }

            // When the Ad Unit is shown
            override fun onAdShowedFullScreenContent() {
                val showListener = listener as AppOpenShowListener
                // Two clocks are recorded: uptime for the manager and wall-clock time for the
                // listener, which the dismissal event reads back.
                AppOpenAdManager.lastShownTimeMillis = TimeUtils.uptimeMillis()

                showListener.lastShownMillis = System.currentTimeMillis()

                val preferences = AppOpenAdManager.debugSettings.preferences
                // setInt takes value then key and getInt takes default then key, so an unset
                // counter goes from 0 to 1 on the first showing.
                preferences.setInt(preferences.getInt(0, "app_open_shown_count") + 1, "app_open_shown_count")
            }
        })

        // The content callback is attached before show() so that every event of this showing
        // reaches it.
        appOpenAd.show(activity)
    }

    companion object {
        private fun reportPaidEvent(
            unit: AdMobAppOpenAdUnit,
            adUnitId: String,
            adValue: AdValue,
        ) {
            val valueMicros = adValue.valueMicros
            val currencyCode = adValue.currencyCode
            val network: AdNetwork = AdNetwork.ADMOB
            // The ad is read from the unit when the paid event fires, so if loadedAppOpenAd has
            // already been cleared, the source name passed on is null.
            val ad = unit.loadedAppOpenAd
            val adSourceName = ad?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
            val adType: AdType = AdType.APP_OPEN
            // valueMicros is forwarded unconverted, for example 1500 stays 1500 rather than
            // 0.0015, and the final field is passed as null.
            RevenueReporter.reportRevenue(AdsRevenueData(valueMicros, currencyCode, network, adSourceName, adUnitId, adType, null))
        }
    }
}
