/*
 * Turns interstitial ad status changes into analytics events. onStatusUpdate reacts to a listener
 * callback using the InterstitialAdUnit the reporter was built with, while the static logStatus
 * does the same from explicit arguments. A request or failure becomes a PoststitialAds* or
 * InterstitialAds* event carrying a "type" param from ContextUtils.toAdType, and a received ad
 * becomes the event built by ScreenUtils.createAdLoadEvent; other status types log nothing.
 */
package app.ads4;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.AdStatusListener;

import app.screens.ScreenUtils;
import app.ui.util2.ContextUtils;
import t5.InterstitialAdUnit;

import h5.EventParam;
import h5.AnalyticsLogger;

public class AdStatusReporter implements AdStatusListener {

    /**
     * Fetched once when the reporter is built, so every event from this instance goes to that same
     * logger.
     */
    public final AnalyticsLogger analytics = J6.AnalyticsHolder.getInstance().getLogger();
    /**
     * Supplies the unit id and poststitial flag for every event; the callback's own adUnitId is
     * read only in the RECEIVED case.
     */
    public final InterstitialAdUnit adInfo;

    public AdStatusReporter(@NonNull InterstitialAdUnit adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public final void onStatusUpdate(String adUnitId, AdStatus status) {
        AdStatus.Type adStatus = status.getType();
        // A status with no type is ignored, and types other than the three cases below fall
        // through the switch without logging.
        if (adStatus != null) {
            AnalyticsLogger analytics = this.analytics;
            InterstitialAdUnit adInfo = this.adInfo;
            switch (adStatus) {
                case REQUESTING:
                    String unitId = adInfo.getAdUnitId();
                    String adType = ContextUtils.toAdType(unitId);
                    boolean poststitial = adInfo.isPoststitial();
                    // Example: a poststitial unit logs PoststitialAdsRequest and a regular one
                    // InterstitialAdsRequest, each with the single param type = toAdType(unit id).
                    String eventName = poststitial ? "PoststitialAdsRequest" : "InterstitialAdsRequest";
                    EventParam param = new EventParam("type", adType);
                    h5.AnalyticsEvent request = new h5.AnalyticsEvent(eventName, new EventParam[]{param});
                    analytics.logEvent(request);
                    break;
                case RECEIVED:
                    String targetUnitId = adInfo.getAdUnitId();
                    boolean isPoststitial = adInfo.isPoststitial();
                    // The callback's adUnitId takes the first argument, the slot logStatus fills
                    // with adNetwork, and the configured unit id takes the second.
                    analytics.logEvent(ScreenUtils.createAdLoadEvent(adUnitId, targetUnitId, isPoststitial));
                    break;
                case FAILED:
                    String unitId1 = adInfo.getAdUnitId();
                    String adType1 = ContextUtils.toAdType(unitId1);
                    boolean poststitial1 = adInfo.isPoststitial();
                    String eventName1 = poststitial1 ? "PoststitialAdsFail" : "InterstitialAdsFail";
                    EventParam param1 = new EventParam("type", adType1);
                    h5.AnalyticsEvent failEvent = new h5.AnalyticsEvent(eventName1, new EventParam[]{param1});
                    analytics.logEvent(failEvent);
                    break;
            }
        }
    }

    /**
     * Static counterpart of onStatusUpdate for callers without a reporter instance; it looks the
     * logger up on each call. type must not be null, since switching on a null enum throws
     * NullPointerException.
     */
    public static void logStatus(AdStatus.Type type, String adUnitId, boolean poststitial, String adNetwork) {
        switch (type) {
            case REQUESTING:
                String unitId = adUnitId;
                boolean isPoststitial = poststitial;
                AnalyticsLogger analytics = J6.AnalyticsHolder.getInstance().getLogger();
                String adType = ContextUtils.toAdType(unitId);
                String eventName = isPoststitial ? "PoststitialAdsRequest" : "InterstitialAdsRequest";
                EventParam param = new EventParam("type", adType);
                h5.AnalyticsEvent request = new h5.AnalyticsEvent(eventName, new EventParam[]{param});
                analytics.logEvent(request);
                break;
            case RECEIVED:
                J6.AnalyticsHolder.getInstance().getLogger().logEvent(ScreenUtils.createAdLoadEvent(adNetwork, adUnitId, poststitial));
                break;
            case FAILED:
                String unitId1 = adUnitId;
                AnalyticsLogger analytics1 = J6.AnalyticsHolder.getInstance().getLogger();
                String adType1 = ContextUtils.toAdType(unitId1);
                String eventName1 = poststitial ? "PoststitialAdsFail" : "InterstitialAdsFail";
                EventParam param1 = new EventParam("type", adType1);
                h5.AnalyticsEvent failEvent = new h5.AnalyticsEvent(eventName1, new EventParam[]{param1});
                analytics1.logEvent(failEvent);
                break;
        }
    }
}
