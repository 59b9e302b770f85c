/*
 * Wraps one AdMob AdView as a RefreshingAd. The view is built once in the constructor, and its SDK
 * callbacks for click, load failure and load go to the base class notify methods. internalStart
 * loads a new request each time it is called. Paid events are sent to RevenueReporter together
 * with the last placement set. pause, resume and destroy act on the AdView before calling the base
 * class.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import app.ads3.RefreshingAd
import com.zenrolio.foundation.advertising.admob.AdMobAdProvider
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.debugmenu.DebugMenu
import dimension.DimensionUtils
import helpers.dimensionToPixels
import kotlin.time.Duration
import ads.revenue.AdNetwork
import ads.revenue.AdType
import ads.revenue.AdsRevenueData
import ads.revenue.RevenueReporter

internal class AdMobBannerAdView(
    context: Context,
    adUnitId: String,
    autoRefresh: Boolean,
    maxWidth: Int,
    private val collapsiblePlacement: AdMobBannerAdConfiguration.CollapsiblePlacement,
    adRefreshInterval: Duration
) : RefreshingAd(context, autoRefresh, adRefreshInterval) {

    /**
     * Created once in init and returned by getView, so every load and lifecycle call uses this
     * same view.
     */
    private val adView: AdView
    /**
     * Only read when a paid event is reported, and null until setPlacement is called.
     */
    private var placement: String? = null

    init {

        // The adaptive size is fixed at construction, so a later width or orientation change needs
        // a new instance.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            DimensionUtils.roundToInt(dimensionToPixels(maxWidth, Resources.getSystem().displayMetrics))
        )
        adView = AdView(context)
        // When the debug menu is on and test banners are chosen, a fixed id from the code replaces
        // the configured one.
        adView.adUnitId =
            if (DebugMenu.isEnabled && DebugMenu.testBannerAds) "ca-app-pub-3940256099942544/9214589741" else adUnitId
        adView.setOnPaidEventListener { adValue -> reportPaidEvent(adValue) }
        adView.adSize = adSize
        // Each callback first calls the SDK default, then tells the base class what happened, with
        // the provider name taken from the current response.
        adView.adListener = object : AdListener() {

            override fun onAdClicked() {
                super.onAdClicked()
                notifyAdClicked(getLoadedAdProviderName())
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                notifyAdFailedToLoad(error.code, error.message)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                notifyAdLoaded(getLoadedAdProviderName())
            }
        }
    }

    /**
     * The collapsible extra is added only if a placement other than NONE is set and the shared
     * flag is still true.
     */
    private fun createAdRequest(): AdRequest {
        val requestBuilder = AdRequest.Builder()
        if (isCollapsible && shouldRequestCollapsibleBanner()) {
            val extras = Bundle()
            extras.putString("collapsible", collapsiblePlacement.value)
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            // Clearing the companion flag affects every banner view, so later requests from any
            // instance are plain.
            shouldRequestCollapsibleBanner = false
        }
        return requestBuilder.build()
    }

    /**
     * The AdView is released before the base class destroy runs.
     */
    override fun destroy() {
        adView.destroy()
        super.destroy()
    }

    /**
     * With no response yet the name falls back to "AdMobAdapter", and an adapter name of "all_ads"
     * is reported under a fixed adapter name instead.
     */
    private fun getLoadedAdProviderName(): String = adView.responseInfo?.let {
        AdMobAdProvider.getAdapterName(it).let { adapter ->
            if (adapter == "all_ads") return@let "HuaweiAdapter"
            return@let adapter
        }
    } ?: "AdMobAdapter"

    private val isCollapsible: Boolean
        get() = collapsiblePlacement !== AdMobBannerAdConfiguration.CollapsiblePlacement.NONE

    override fun getView(): View = adView

    /**
     * Every start builds a new request, so only the first collapsible-capable load in the process
     * asks for the collapsible extra.
     */
    override fun internalStart() {
        adView.loadAd(createAdRequest())
    }

    override fun pause() {
        adView.pause()
        super.pause()
    }

    override fun resume() {
        adView.resume()
        super.resume()
    }

    override fun setPlacement(placement: String?) {
        this.placement = placement
    }

    /**
     * monetizationNetwork is null when no adapter response is available, and a null ad unit id is
     * sent as an empty string.
     */
    internal fun reportPaidEvent(adValue: AdValue) {
        RevenueReporter.reportRevenue(
            AdsRevenueData(
                valueMicros = adValue.valueMicros,
                currencyCode = adValue.currencyCode,
                mediationNetwork = AdNetwork.ADMOB,
                monetizationNetwork = adView.responseInfo?.loadedAdapterResponseInfo?.adSourceName,
                adUnitId = adView.adUnitId.orEmpty(),
                adType = AdType.BANNER,
                placement = placement
            )
        )
    }

    private fun shouldRequestCollapsibleBanner(): Boolean {
        return shouldRequestCollapsibleBanner
    }

    companion object {

        // A collapsible banner is asked for only once per process
        private var shouldRequestCollapsibleBanner = true
    }
}
