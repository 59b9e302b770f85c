/*
 * Carries the user info provider that AdsTimerActivity reads. Each construction registers the same
 * fixed set of apps as excluded from app-open cross-promotion through a static call on
 * AppOpenCrossPromoAd.
 */
package app.ads

import app.time2.UserInfoProvider
import com.zenrolio.foundation.advertising.inhouse.appopen.AppOpenCrossPromoAd
import com.zenrolio.foundation.advertising.inhouse.appopen.CrossPromoAppOpenApp

class DefaultAppOpenAdsController(val userInfoProvider: UserInfoProvider) : AppOpenAdsController {
    init {
        AppOpenCrossPromoAd.excludeApps(
            CrossPromoAppOpenApp.MIRROR,
            CrossPromoAppOpenApp.FRACTION,
            CrossPromoAppOpenApp.FLASHLIGHT,
            CrossPromoAppOpenApp.AUDIO_EDITOR,
            CrossPromoAppOpenApp.MAGNIFIER,
            CrossPromoAppOpenApp.SOUND_RECORDER,
        )
    }

    companion object
}
