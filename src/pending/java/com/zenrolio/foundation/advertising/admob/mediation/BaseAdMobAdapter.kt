/*
 * Base for AdMob mediation adapters that turns AdMob's banner and interstitial requests into calls
 * on subclass hooks. Both request paths read a JSON parameter string and a label from the server
 * bundle. They look up a helper through AdMobAdMediator using the request keywords, the subclass's
 * mediatedAdType and the label. The request is rejected if the helper is missing or paused;
 * otherwise the parsed JSON and the helper go to requestBanner or requestInterstitial. Every
 * failure reaches AdMob through the notifyError extensions, with code 100 and the subclass's
 * errorDomain.
 */
package com.zenrolio.foundation.advertising.admob.mediation

import ads.IAd
import ads.IInterstitial

import android.content.Context
import android.os.Bundle
import android.view.View

import com.zenrolio.foundation.advertising.admob.AdMobAdMediator
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.mediation.VersionInfo

import org.json.JSONObject

internal abstract class BaseAdMobAdapter : Adapter(), MediationBannerAdapter,
    MediationInterstitialAdapter {

    /**
     * Becomes the domain of every AdError built by notifyError, which separates this adapter's
     * failures from those of other adapters.
     */
    abstract val errorDomain: String

    /**
     * Passed to the mediator so the helper lookup is limited to one configuration type.
     */
    abstract val mediatedAdType: Class<out AdUnitConfiguration>

    override fun onDestroy() = Unit

    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: MutableList<MediationConfiguration>
    ) {
        // Reports success at once without reading the configurations, so no setup here can delay
        // or fail mediation.
        initializationCompleteCallback.onInitializationSucceeded()
    }

    override fun getSDKVersionInfo() = VersionInfo(1, 0, 0)

    override fun getVersionInfo() = VersionInfo(1, 0, 0)

    abstract fun requestBanner(
        context: Context,
        mediationBannerListener: MediationBannerListener,
        parameters: JSONObject,
        adSize: AdSize,
        mediationAdRequest: MediationAdRequest,
        mediatedAdHelper: IMediatedAdHelper<IAd>
    )

    override fun requestBannerAd(
        context: Context,
        mediationBannerListener: MediationBannerListener,
        bundle: Bundle,
        adSize: AdSize,
        mediationAdRequest: MediationAdRequest,
        mediationExtras: Bundle?
    ) {
        // Both values must be present as strings; a missing one, or a value of another type, ends
        // the request with "Invalid configuration".
        val parametersJson = bundle.getString(PARAMETER)
        val label = bundle.getString(LABEL)
        if (parametersJson == null || label == null) {
            mediationBannerListener.notifyError(this, "Invalid configuration")
            return
        }

        val mediatedAdHelper = createMediatedAdHelper(mediationAdRequest, label)
        if (mediatedAdHelper == null) {
            mediationBannerListener.notifyError(this, "No mediation helper found")
            return
        }
        // A paused helper turns the request into an immediate failure, so AdMob moves on instead
        // of waiting for this adapter.
        if (mediatedAdHelper.isPaused) {
            mediationBannerListener.notifyError(this, "Skip ad request due to ad stack is paused")
            return
        }
        // JSONObject throws JSONException on text that is not a JSON object, and nothing here
        // catches it. Because of erasure, the cast does not check the helper's type argument at
        // runtime.
        requestBanner(
            context,
            mediationBannerListener,
            JSONObject(parametersJson),
            adSize,
            mediationAdRequest,
            mediatedAdHelper as IMediatedAdHelper<IAd>
        )
    }

    /**
     * Picks the largest standard size that fits inside the requested one. For example, 800x100
     * gives LEADERBOARD (728x90), 400x60 gives BANNER (320x50), and 300x50 is returned unchanged
     * because 300 is narrower than 320.
     */
    fun selectBannerSize(adSize: AdSize): AdSize {
        if (adSize.width >= AdSize.LEADERBOARD.width && adSize.height >= AdSize.LEADERBOARD.height) {
            return AdSize.LEADERBOARD
        }
        if (adSize.width >= AdSize.BANNER.width && adSize.height >= AdSize.BANNER.height) {
            return AdSize.BANNER
        }
        return adSize // custom size
    }

    override fun getBannerView(): View {
        TODO("Not yet implemented")
    }

    abstract fun requestInterstitial(
        context: Context,
        mediationInterstitialListener: MediationInterstitialListener,
        parameters: JSONObject,
        mediationAdRequest: MediationAdRequest,
        mediatedAdHelper: IMediatedAdHelper<IInterstitial>
    )

    override fun showInterstitial() = Unit

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun requestInterstitialAd(
        context: Context,
        mediationInterstitialListener: MediationInterstitialListener,
        bundle: Bundle,
        mediationAdRequest: MediationAdRequest,
        mediationExtras: Bundle?
    ) {
        val parametersJson = bundle.getString(PARAMETER)
        val label = bundle.getString(LABEL)
        if (parametersJson == null || label == null) {
            mediationInterstitialListener.notifyError(this, "Invalid configuration")
            return
        }

        // Same checks and failure messages as the banner path, but the helper is handed over as an
        // interstitial helper.
        val mediatedAdHelper = createMediatedAdHelper(mediationAdRequest, label)
        if (mediatedAdHelper == null) {
            mediationInterstitialListener.notifyError(this, "No mediation helper found")
            return
        }
        if (mediatedAdHelper.isPaused) {
            mediationInterstitialListener.notifyError(this, "Skip ad request due to ad stack is paused")
            return
        }
        requestInterstitial(
            context,
            mediationInterstitialListener,
            JSONObject(parametersJson),
            mediationAdRequest,
            mediatedAdHelper as IMediatedAdHelper<IInterstitial>
        )
    }

    /**
     * Returns null when the mediator has no helper for this keyword, type and label combination,
     * and the callers turn that into a load failure.
     */
    private fun createMediatedAdHelper(
        adRequest: MediationAdRequest,
        label: String
    ) = AdMobAdMediator.getMediatedAdHelper(
        adRequest.keywords,
        mediatedAdType,
        label
    )

    fun MediationBannerListener.notifyError(
        adapter: MediationBannerAdapter,
        message: String
    ) {
        // The code is fixed at 100 for every failure, so only the message tells the cases apart.
        onAdFailedToLoad(adapter, AdError(100, message, errorDomain))
    }

    fun MediationInterstitialListener.notifyError(
        adapter: MediationInterstitialAdapter,
        message: String
    ) {
        onAdFailedToLoad(adapter, AdError(100, message, errorDomain))
    }

    companion object {
        /**
         * Keys of the server parameter bundle that AdMob passes to both request methods.
         */
        const val LABEL: String = "label"
        const val PARAMETER: String = "parameter"
    }
}
