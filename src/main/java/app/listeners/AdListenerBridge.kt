package app.listeners

import app.ads3.AdListener
import app.ads3.AdState
import app.ads3.BannerAdView

/**
 * Ad listeners merged by kind. Kind 19: the banner container's listener on its banner; a loaded
 * banner is shown (after the in-house ad's minimum time) and every event goes on to bannerLoadListener.
 */
class AdListenerBridge(private val target: Any, private val kind: Int) : AdListener {
    private val banner: BannerAdView
        get() = when (kind) {
            19 -> target as BannerAdView
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }

    override fun onAdRequested() {
        val view = banner
        BannerAdView.refreshStartTime = System.currentTimeMillis()
        view.statusView?.updateStatus(AdState.REQUESTING_AD, null)
        view.bannerLoadListener?.onAdRequested()
    }

    override fun onAdLoaded(providerName: String) {
        val view = banner
        BannerAdView.initialLoaded = true
        BannerAdView.showBanner(view, providerName)
        view.bannerLoadListener?.onAdLoaded(providerName)
    }

    override fun onAdFailedToLoad(errorCode: Int, errorMessage: String?) {
        val view = banner
        view.statusView?.updateStatus(AdState.FAILED, null)
        view.bannerLoadListener?.onAdFailedToLoad(errorCode, errorMessage)
    }

    override fun onAdClicked(providerName: String) {
        banner.bannerLoadListener?.onAdClicked(providerName)
    }
}
