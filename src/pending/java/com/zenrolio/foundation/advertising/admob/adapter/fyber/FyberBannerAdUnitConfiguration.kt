/*
 * Describes a banner ad unit registered under the provider name Fyber, keeping the app string and
 * the AdSize it was built with. Reconfiguring does not change this object; it builds a new one
 * with the same app and size and with options from the inherited reconfigureWithOptions.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber

import N4.a_2 as AdSize
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider

@AdUnitProvider(name = "Fyber")
class FyberBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: AdSize,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {
    override val id: String
        get() = "Fyber"

    /**
     * Callers must keep the returned instance, because this one keeps its old options.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration =
        FyberBannerAdUnitConfiguration(
            app,
            adSizeDp,
            reconfigureWithOptions(showRate, timeoutSeconds)
        )

    /**
     * The size is returned exactly as passed to the constructor.
     */
    override fun getActualAdSize(): AdSize = adSizeDp
}
