/*
 * Keeps an ad unit id and passes the timeout to AppOpenConfiguration; createAdUnit returns a new
 * AdMobAppOpenAdUnit whose adUnitId getter reads the stored id.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import ads.appopen.AdLoader
import ads.appopen.AppOpenConfiguration

public open class AdMobAppOpenAdConfiguration
@JvmOverloads
public constructor(private val adUnitId: String, timeout: Int = 60) :
    AppOpenConfiguration(timeout) {
    public open fun createAdUnit(): AdLoader = object : AdMobAppOpenAdUnit() {
        public override val adUnitId: String
            get() = this@AdMobAppOpenAdConfiguration.adUnitId
    }
}
