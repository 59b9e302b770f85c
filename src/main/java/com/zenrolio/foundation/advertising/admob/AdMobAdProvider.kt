package com.zenrolio.foundation.advertising.admob

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.ResponseInfo

/** AdMob's process-wide state: whether it is initialized, and the app's ad volume and mute. */
object AdMobAdProvider {
    /** Set once MobileAds has finished initializing (or the wait for it was given up). */
    @JvmStatic
    var adMobInitialized: Boolean = false

    @JvmStatic
    var appVolume: Float = 1f

    /** Ad sound muted; passed on to AdMob once it is initialized. */
    @JvmStatic
    var appMuted: Boolean = false
        set(value) {
            field = value
            if (adMobInitialized) {
                MobileAds.setAppMuted(value)
            }
        }

    /**
     * The short name of the adapter that served the ad (the class name without its package, e.g.
     * "AdMobAdapter"), or "unknown" when AdMob did not say.
     */
    @JvmStatic
    fun getAdapterName(responseInfo: ResponseInfo?): String {
        val className = responseInfo?.mediationAdapterClassName ?: return "unknown"
        return className.substringAfterLast('.')
    }
}
