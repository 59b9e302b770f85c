package app.advertising

import android.os.Bundle
import app.ads3.BannerAdContainerConfiguration
import app.inhouse.InHouseConfiguration

/**
 * The app's banner activity: the banner machinery of [app.ads2.BannerAdsActivity] with the hooks the
 * app's activities fill in (whether ads are on, the banner's container, the in-house fallback) and
 * the points where ads are configured, started, shown and released.
 */
abstract class BannerAdsActivity : app.ads2.BannerAdsActivity() {

    abstract fun isAdsEnabled(): Boolean

    abstract fun getBannerContainerConfiguration(): BannerAdContainerConfiguration

    abstract fun getInHouseConfiguration(): InHouseConfiguration

    open fun configureAds() {}

    open fun initializeAds() {}

    open fun showAds() {
        loadBanner()
    }

    open fun destroyAds() {
        onPrepare()
    }

    // The banner base shows its banner only when this answers true.
    override fun hasActiveSubscription(): Boolean = isAdsEnabled()

    override fun getBannerSize(): BannerAdContainerConfiguration = getBannerContainerConfiguration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureAds()
        initializeAds()
        showAds()
    }

    override fun onDestroy() {
        destroyAds()
        super.onDestroy()
    }
}
