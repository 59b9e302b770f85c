package ads

import app.base.AppContext
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.prefs.PurchaseStatusManager

/** Where the ad code asks whether ads may be shown. */
class AdsRegistry private constructor() {
    val policy = AdsPolicy()

    /** Ads are for the tiers below NO_ADS (PaywallNavigator's check); consent counts once the user gave it. */
    class AdsPolicy {
        fun canShowAds(): Boolean = PurchaseStatusManager.getInstance().inHouseConfiguration.isAvailable()

        fun hasAdsConsent(): Boolean =
            UserMessagingPlatform.getConsentInformation(AppContext.get()).consentStatus == ConsentInformation.ConsentStatus.OBTAINED
    }

    companion object {
        private val instance = AdsRegistry()

        @JvmStatic
        fun get(): AdsRegistry = instance
    }
}
