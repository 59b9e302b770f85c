/*
 * Describes a banner ad unit registered under the provider name InMobi, storing the app string and
 * the AdSize given at construction. A show-rate change creates a fresh instance that keeps both
 * values and takes the options produced by the inherited reconfigureWithOptions.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi

import N4.a_2 as AdSize
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider

@AdUnitProvider(name = "InMobi")
class InMobiBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: AdSize,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {
    override val id: String
        get() = "InMobi"

    /**
     * The new object replaces this one for the caller; only the options differ, while app and
     * adSizeDp carry over.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration =
        InMobiBannerAdUnitConfiguration(
            app,
            adSizeDp,
            reconfigureWithOptions(showRate, timeoutSeconds)
        )

    /**
     * No adjustment is made here, so the constructor's AdSize comes back unchanged.
     */
    override fun getActualAdSize(): AdSize = adSizeDp
}
