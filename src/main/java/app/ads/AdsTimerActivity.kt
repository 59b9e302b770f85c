/*
 * Connects the shared banner-ad activity to this app's ad setup: fixed banner and in-house
 * configurations, a paid-tier check and app-open ad start-up. The base class calls the hooks.
 * configureAds registers cross-promo exclusions before it delegates. initializeAds starts the
 * app-open manager only for experienced users and adds debug items. destroyAds releases that
 * manager after the base teardown. The lateinit controllers read here must be assigned before
 * these hooks run, or an UninitializedPropertyAccessException is thrown.
 */
package app.ads

import android.os.Handler
import androidx.datastore.preferences.protobuf.x0_2
import ads.appopen.AppOpenAdManager
import app.ads3.BannerAdContainerConfiguration
import app.ads3.SeparatorPosition
import app.analytics.CommonUtils
import app.tier.isPaid
import app.debugmenu.DebugMenu
import app.flags.InAppController
import app.flags.UserTierProvider
import app.inhouse.InHouseConfiguration
import android.os.Looper
import app.time2.UserExperienceProvider
import app.ui.utils.UiUtils
import com.zenrolio.foundation.advertising.admob.appopen.AdMobRemoteConfigAppOpenAdConfiguration
import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration
import com.zenrolio.foundation.advertising.admob.banner.AdMobRemoteConfigBannerAdConfiguration
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp
import com.zenrolio.foundation.advertising.inhouse.InHouseAdProvider
import com.zenrolio.foundation.advertising.inhouse.appopen.AppOpenCrossPromoAd

abstract class AdsTimerActivity : BaseTimerActivity() {
    /**
     * One instance per activity, returned by getBannerAdConfiguration and also read for its id
     * when the debug menu item is added.
     */
    private val bannerConfiguration = AdMobRemoteConfigBannerAdConfiguration("YOUR_BANNER_AD_UNIT_ID", false, AdMobBannerAdConfiguration.CollapsiblePlacement.NONE, 15)
    lateinit var appOpenAdsController: AppOpenAdsController
    lateinit var inAppController: InAppController
    lateinit var userTierProvider: UserTierProvider
    private val subscriptionBannerConfiguration = AppInHouseConfiguration()

    final override fun configureAds() {
        // The exclusions are registered before delegating, so they are already in place when the
        // base configureAds runs.
        InHouseAdProvider.excludeApp(CrossPromoBannerApp.EGG_TIMER, CrossPromoBannerApp.STEAK_TIMER, CrossPromoBannerApp.CALCU, CrossPromoBannerApp.FRACTION, CrossPromoBannerApp.CALC_PLUS, CrossPromoBannerApp.CURRENCY_CONVERTER)
        super.configureAds()
    }

    override fun destroyAds() {
        super.destroyAds()
        // Fails fast when the controller has not been injected
        (this.appOpenAdsController as DefaultAppOpenAdsController).javaClass
        // Runs unconditionally after the base teardown, even when initializeAds skipped
        // AppOpenAdManager.initialize because the experience level was too low.
        AppOpenAdManager.release()
    }

    final override fun isAdsEnabled(): Boolean {
        // Both the tier not being paid and x0_2.d being true are needed; either one alone turns
        // ads off.
        return !this.userTierProvider.isPaid() && x0_2.d
    }

    final override fun getBannerAdConfiguration(): AdMobRemoteConfigBannerAdConfiguration {
        return this.bannerConfiguration
    }

    final override fun getBannerContainerConfiguration(): BannerAdContainerConfiguration {
        return BannerAdContainerConfiguration(this.getColor(2131099687), -0x1000000, CommonUtils.dimensionToPixels(1f, 1), SeparatorPosition.TOP)
    }

    final override fun getInHouseConfiguration(): InHouseConfiguration {
        return this.subscriptionBannerConfiguration
    }

    final override fun showAds() {
        // While x0_2.g is false the base showAds is skipped entirely.
        if (x0_2.g) {
            super.showAds()
        }
    }

    final override fun initializeAds() {
        super.initializeAds()
        // Both casts throw ClassCastException unless the injected controller is a
        // DefaultAppOpenAdsController whose provider is a UserExperienceProvider. Only levels
        // above 3 start app-open ads: level 4 initializes, level 3 does not.
        if (((this.appOpenAdsController as DefaultAppOpenAdsController).userInfoProvider as UserExperienceProvider).getExperienceLevel() > 3) {
            AppOpenAdManager.initialize(AdMobRemoteConfigAppOpenAdConfiguration("YOUR_APP_OPEN_AD_UNIT_ID"), AppOpenCrossPromoAd())
        }
        if (DebugMenu.isEnabled2()) {
            Handler(Looper.getMainLooper()).postDelayed(DelayedDebugAction(), 6000.toLong())
        }
        // Non-debug runs return here, so only debug runs add the banner id item.
        if (!DebugMenu.isEnabled2()) {
            return
        }
        UiUtils.setPrimaryText(this.bannerConfiguration.getId())
    }
}

/** Shows the banner's ad unit id in the debug menu (debug runs only). */
private fun UiUtils.setPrimaryText(text: String) {
    DebugMenu.addItem(DebugMenu.ads, "Banner ad unit id", text)
}
