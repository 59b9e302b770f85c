/*
 * Adds load-time reporting to the interstitial dispatcher. loadAd stamps a start time unless the
 * dispatcher is paused. onLoad turns the elapsed time into a usage event and clears the stamp.
 * resume first passes any ad unit still held as current to onDismiss, then runs the base resume.
 */
package com.zenrolio.foundation.advertising.provider.content;

import common.LogLevel;
import common.Logger;
import common.LoggerFactory;

import adconfig.AdsSettings;

import analytics.DurationFormatter;
import analytics.DurationRange;
import analytics.EventParam;
import analytics.UsageEvent;

public class InterstitialAdsDispatcher extends AdsDispatcher<InterstitialAdUnit, ContentAdUnitFactory<InterstitialAdUnit>> {

    /**
     * A value of 0 means no timing is pending. loadAd only stamps when the value is 0, so repeated
     * loads before onLoad keep the earliest start.
     */
    protected long startLoadTime;

    public InterstitialAdsDispatcher(ContentAdUnitFactory<InterstitialAdUnit> factory, AdsSettings adsSettings) {
        this(factory, adsSettings, false, LoggerFactory.getLogger("InterstitialAds", LogLevel.Info));
    }

    public InterstitialAdsDispatcher(ContentAdUnitFactory<InterstitialAdUnit> factory, AdsSettings adsSettings, boolean isSilent, Logger logger) {
        super(factory, adsSettings, isSilent, logger);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        if (isPaused()) {
            // A pause clears any stamp taken earlier.
            startLoadTime = 0;
        } else if (startLoadTime == 0) {
            startLoadTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onLoad(InterstitialAdUnit adUnit) {
        super.onLoad(adUnit);
        // For example, a start at 1000 and an onLoad at 3500 gives 2500 ms. The stamp is reset so
        // the next loadAd starts a fresh measurement.
        long loadTime = System.currentTimeMillis() - startLoadTime;
        startLoadTime = 0;
        // Poststitial units report under a separate event name, so the two kinds are tracked
        // apart.
        String eventName = adUnit.isPoststitial ? "PoststitialAdsLoadTime" : "InterstitialAdsLoadTime";
        usageLogger.trackEvent(
                new UsageEvent(eventName, new EventParam[]{
                        new EventParam("timeRange", DurationFormatter.format(loadTime, DurationRange.class)),
                        new EventParam("time", loadTime)
                })
        );
    }

    @Override
    public void resume() {
        // An ad unit still held as current on resume is treated as closed, and onDismiss runs
        // before the base resume.
        InterstitialAdUnit closedAdUnit = this.currentAdUnit;
        if (closedAdUnit != null) {
            usageLogger.logMessage("Handling onDismiss for closed adUnit (" + closedAdUnit.getMediatedAdName() + ")");
            onDismiss(closedAdUnit);
        }
        super.resume();
    }
}
