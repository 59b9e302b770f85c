/*
 * Supplies AdMob native ad units to the AdCache base, passing the id and refresh interval up and
 * giving each unit the remove-ads flag and text resource.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import ads.AdCache
import android.content.Context
import com.zenrolio.foundation.advertising.admob.R
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit

public open class AdMobNativeAdConfiguration(
    adUnitId: String,
    refreshIntervalMillis: Int = 3000,
    private val showRemoveAds: Boolean = false,
    private val removeAdsText: Int = R.string.localization_upgrade,
) : AdCache(adUnitId, refreshIntervalMillis) {

    /**
     * The anonymous subclass reads adUnitId from this configuration on each call, so every unit
     * reports the configuration's id.
     */
    override fun createAdUnit(context: Context): NativeAdUnit {
        return object : AdMobNativeAdUnit(context, showRemoveAds, removeAdsText) {
            override fun getAdUnitId() = this@AdMobNativeAdConfiguration.adUnitId
        }
    }
}
