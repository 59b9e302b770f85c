/*
 * Keeps the listener from the last showAd call. If the ad was not ready, the next onLoad retries
 * showAd with that listener once. A display, a reset or that retry clears it.
 */
package com.zenrolio.foundation.advertising.provider.content;

import common.LogLevel;
import common.Logger;
import common.LoggerFactory;

import adconfig.AdsSettings;

public class NativeAdsDispatcher extends AdsDispatcher<NativeAdUnit, ContentAdUnitFactory<NativeAdUnit>> {

    private OnAdShowListener adShowListener;

    public NativeAdsDispatcher(ContentAdUnitFactory<NativeAdUnit> factory, AdsSettings adsSettings) {
        this(factory, adsSettings, false, LoggerFactory.getLogger("NativeAdsDispatcher", LogLevel.Info));
    }

    public NativeAdsDispatcher(ContentAdUnitFactory<NativeAdUnit> factory, AdsSettings adsSettings, boolean isSilent, Logger logger) {
        super(factory, adsSettings, isSilent, logger);
    }

    @Override
    public AdInfo createAdInfoFromAdUnit(NativeAdUnit adUnit) {
        // Ad info for this dispatcher is always a NativeAdInfo built from the unit.
        return new NativeAdInfo(adUnit);
    }

    @Override
    public void onDisplay(NativeAdUnit adUnit) {
        super.onDisplay(adUnit);
        // Once an ad is displayed there is nothing pending to retry.
        adShowListener = null;
    }

    @Override
    public void onLoad(NativeAdUnit adUnit) {
        super.onLoad(adUnit);
        if (adShowListener != null) {
            // showAd stores the listener again before calling the base showAd. The next line then
            // clears it, so the listener is always null after onLoad returns.
            showAd(adShowListener);
            adShowListener = null;
        }
    }

    public void resetAdShowListener() {
        adShowListener = null;
    }

    @Override
    public void showAd(OnAdShowListener listener) {
        adShowListener = listener;
        super.showAd(listener);
    }
}
