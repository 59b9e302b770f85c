/*
 * Builds AdMob interstitial units that report the ad unit id given to this configuration. Through
 * @JvmOverloads, Java callers may omit the frequency cap (60 seconds) and the timeout (3000 ms).
 */
package com.zenrolio.foundation.advertising.admob.interstitial

import adconfig.BaseInterstitialAdConfiguration
import android.app.Activity
import com.zenrolio.foundation.advertising.IAdExecutionContext
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit

public open class AdMobInterstitialAdConfiguration @JvmOverloads constructor(
    adUnitId: String,
    isPoststitial: Boolean,
    frequencyCapSeconds: Int = 60,
    timeoutMilliseconds: Int = 3000
): BaseInterstitialAdConfiguration(adUnitId, isPoststitial, frequencyCapSeconds, timeoutMilliseconds) {

    override fun createAdUnit(
        activity: Activity,
        adExecutionContext: IAdExecutionContext
    ): InterstitialAdUnit {
        // The anonymous subclass reads the configuration's adUnitId on each getAdUnitId call
        // instead of copying it.
        return object : AdMobInterstitialAdUnit(activity, adExecutionContext, isPoststitial) {

            override fun getAdUnitId(): String {
                return this@AdMobInterstitialAdConfiguration.adUnitId
            }
        }
    }
}
