/*
 * Forwards the AdMob listener callbacks for a native ad to an event logger, tagging every event
 * with the ad unit type derived from the ad unit id. Impression, open, click and close events also
 * carry the placement and whether the remove-ads variant is shown, while load, fail and request
 * events carry only the type. Each override logs first and then delegates to the base AdListener.
 * onAdRequested is not an AdListener callback, so the code that issues the ad request has to call
 * it itself.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import adtypes.adUnitType
import app.logging.AnalyticsEvent as Event
import app.logging.EventLogger
import app.logging.EventParam
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * showRemoveAds picks the "removeAds" or "standard" result value on the interaction events.
 */
public open class LoggingNativeAdsListener(
    private val logger: EventLogger,
    private val adUnitId: String,
    private val showRemoveAds: Boolean,
) : AdListener() {

    /**
     * Empty unless a subclass overrides it. It is read at each callback, so the value current at
     * event time is the one logged.
     */
    public open val placement: String = ""

    override fun onAdImpression() {
        logger.trackEvent(
            Event(
                "NativeAdsDisplay",
                EventParam("type", adUnitType(adUnitId)),
                EventParam("context", placement),
                EventParam(
                    "result",
                    if (showRemoveAds)
                        "removeAds"
                    else
                        "standard"
                )
            )
        )
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        logger.trackEvent(
            Event(
                "NativeAdsLoad",
                EventParam("type", adUnitType(adUnitId)),
            )
        )
        super.onAdLoaded()
    }

    override fun onAdOpened() {
        logger.trackEvent(
            Event(
                "NativeAdsOpened",
                EventParam("type", adUnitType(adUnitId)),
                EventParam("context", placement),
                EventParam(
                    "result",
                    if (showRemoveAds)
                        "removeAds"
                    else
                        "standard"
                )
            )
        )
        super.onAdOpened()
    }

    /**
     * This is not an override, so nothing in AdListener triggers it, and it has no super call.
     */
    fun onAdRequested() {
        logger.trackEvent(
            Event(
                "NativeAdsRequest",
                EventParam("type", adUnitType(adUnitId)),
            )
        )
    }

    /**
     * The LoadAdError is passed to super but not logged; only the unit type is recorded.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        logger.trackEvent(
            Event(
                "NativeAdsFail",
                EventParam("type", adUnitType(adUnitId)),
            )
        )
        super.onAdFailedToLoad(adError)
    }

    override fun onAdClicked() {
        logger.trackEvent(
            Event(
                "NativeAdsClick",
                EventParam("type", adUnitType(adUnitId)),
                EventParam("context", placement),
                EventParam(
                    "result",
                    if (showRemoveAds)
                        "removeAds"
                    else
                        "standard"
                )
            )
        )
        super.onAdClicked()
    }

    override fun onAdClosed() {
        logger.trackEvent(
            Event(
                "NativeAdsClosed",
                EventParam("type", adUnitType(adUnitId)),
                EventParam("context", placement),
                EventParam(
                    "result",
                    if (showRemoveAds)
                        "removeAds"
                    else
                        "standard"
                )
            )
        )
        super.onAdClosed()
    }
}
