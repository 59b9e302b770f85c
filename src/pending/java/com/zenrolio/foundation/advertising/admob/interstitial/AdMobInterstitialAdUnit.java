/*
 * Loads and shows one interstitial through the Google Mobile Ads SDK, and reports each stage to
 * the InterstitialAdUnit base through notifyLoaded, notifyFailed, notifyDisplayed and
 * notifyDismissed. internalLoadAd requests an ad and stores it once the load callback delivers it.
 * internalShowAd attaches a content callback and shows the stored ad, so a load must have
 * completed first; destroyAd drops the stored ad. Subclasses supply only the ad unit id. Load
 * stages also go to AdStatusReporter, and paid events become revenue reports.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import app.debugmenu.DebugMenu;

import app.logging.Logger2;
import app.logging.LoggerFactory;
import app.logging.LogLevel2;
import app.logging.LoggerState;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.AdMobAdProvider;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.device.AdRestrictions;

import app.ads4.AdStatusReporter;

import ads.revenue.AdNetwork;
import ads.revenue.AdType;
import ads.revenue.AdsRevenueData;
import ads.revenue.RevenueReporter;

import app.analytics.AnalyticsHolder;

/**
 * AdMob interstitial ad unit.
 *
 * Low-level wrapper over AdMob object.
 */
public abstract class AdMobInterstitialAdUnit extends InterstitialAdUnit {
  /**
   * Adapter name used in the REQUESTING and FAILED statuses, where no loaded response exists to
   * name a real adapter.
   */
  private static final String AD_MOB_NAME = "AdMob";
  /**
   * One logger shared by all instances at Info level; it is also passed to the base constructor.
   */
  private static final Logger2 log = LoggerFactory.create(
      "AdMobInterstitialAdUnit", LogLevel2.Info);

  /**
   * Null before a load succeeds and after destroyAd. isAdLoaded and getMediatedAdName both depend
   * on this.
   */
  private InterstitialAd interstitialAd;
  private final Activity activity;

  public abstract String getAdUnitId();

  /**
   * The flag goes to the base class, and the base's isPoststitial is the value every status report
   * carries.
   */
  public AdMobInterstitialAdUnit(Activity activity, IAdExecutionContext executionContext, boolean preststitial) {
    super(preststitial, log, executionContext);
    this.activity = activity;
  }

  /**
   * Builds revenue data from the paid value's micros and currency code, tagged ADMOB and
   * INTERSTITIAL. The source name comes from the adapter that served the ad, or is null when the
   * response has no loaded adapter info. The data is then passed to RevenueReporter.
   */
  private static void reportPaidEvent(InterstitialAd ad, String adUnitId, AdValue value) {
    AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
    String adSourceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null;
    AdsRevenueData data = new AdsRevenueData(value.getValueMicros(), value.getCurrencyCode(), AdNetwork.ADMOB, adSourceName, adUnitId, AdType.INTERSTITIAL, null);
    RevenueReporter.reportRevenue(data);
  }

  @Override
  public void internalLoadAd() {
    // When ads are restricted, the base sees a NO_FILL failure right away, and neither an SDK
    // request nor a REQUESTING status is made.
    if (AdRestrictions.isDisabled()) {
      notifyFailed(AdError.NO_FILL);
      return;
    }

    String adUnitId;
    // With the debug menu enabled and its test-interstitial flag set, a fixed ad unit id replaces
    // the subclass's id. The chosen id is the one every status and revenue report for this load
    // carries.
    if (DebugMenu.isEnabled2() &&
      (Boolean) DebugMenu.testInterstitialAds.getValue(DebugMenu.INSTANCE, DebugMenu.propertyRefs[6])) {
        adUnitId = "ca-app-pub-3940256099942544/1033173712";
    } else {
        adUnitId = getAdUnitId();
    }

    final String finalAdUnitId = adUnitId;
    InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
        new InterstitialAdLoadCallback() {
      public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        // Every load error is mapped to NO_FILL; the SDK's error detail is not passed to the base.
        notifyFailed(AdError.NO_FILL);

        AdStatusReporter
          .logStatus(AdStatus.Type.FAILED, finalAdUnitId, isPoststitial, AD_MOB_NAME);
      }

      public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);

        // The paid listener is attached before the ad is stored, so revenue from its impression is
        // reported with this load's ad unit id.
        interstitialAd.setOnPaidEventListener(value -> reportPaidEvent(interstitialAd, finalAdUnitId, value));
        // Stored before notifyLoaded, so isAdLoaded already returns true when the base is
        // notified.
        AdMobInterstitialAdUnit.this.interstitialAd = interstitialAd;
        Logger2 logger = AdMobInterstitialAdUnit.log;
        String name = AdMobInterstitialAdUnit.this.getName();
        String mediatedAdName = AdMobInterstitialAdUnit.this.getMediatedAdName();
        // This is the anonymous load callback's own hash code, not the unit's. It is printed as
        // eight hex digits, for example 0x1A2B appears as 00001A2B.
        Integer hash = hashCode();
        LoggerState state = logger.state;
        // The message is formatted only when the logger state is enabled.
        if (state.enabled) {
          state.log("INFO", "%s - loaded ad for %s (%08X)", name, mediatedAdName, hash);
        }

        notifyLoaded();

        // RECEIVED names the adapter taken from the response rather than the fixed AdMob name. An
        // adapter name of all_ads is reported under a fixed replacement name.
        String adapterName = AdMobAdProvider.getAdapterName(
                interstitialAd.getResponseInfo());
        if ("all_ads".equals(adapterName)) {
          adapterName = "HuaweiAdapter";
        }

        AdStatusReporter
            .logStatus(AdStatus.Type.RECEIVED, finalAdUnitId, isPoststitial, adapterName);
      }
    });

    // The SDK delivers load results asynchronously, so this REQUESTING status is logged after the
    // call returns and normally precedes FAILED or RECEIVED.
    AdStatusReporter
        .logStatus(AdStatus.Type.REQUESTING, adUnitId, isPoststitial, AD_MOB_NAME);
  }

  @Override
  public void internalShowAd() {
    // A new callback is built on every show. A show failure becomes INTERNAL_ERROR, while display
    // and dismissal map to the matching base notifications.
    FullScreenContentCallback contentCallback =
        new FullScreenContentCallback() {
          public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            notifyFailed(AdError.INTERNAL_ERROR);
          }

          public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            notifyDisplayed();
          }

          public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            notifyDismissed();
          }

          @Override
          public void onAdClicked() {
            super.onAdClicked();
            // Clicks are only logged as an analytics event; the base unit is not notified.
            AnalyticsHolder.getInstance().getEventLogger().logEvent("AdMobInterstitial.onAdClicked");
          }
        };

    // The callback is set before show so the display event reaches it.
    interstitialAd.setFullScreenContentCallback(contentCallback);
    interstitialAd.show(activity);
  }

  @Override
  public void destroyAd() {
    // Only drops the reference, so isAdLoaded turns false and a later show needs a fresh load.
    interstitialAd = null;
  }

  @Override
  public String getName() {
    // Uses the subclass's ad unit id even when the debug test id was loaded.
    return "AdMobInterstitial, " + getAdUnitId();
  }

  @Override
  public boolean isAdLoaded() {
    return interstitialAd != null;
  }

  @Override
  public String getMediatedAdName() {
    // With no stored ad, this returns the fixed name AdMobAdapter; otherwise it returns the
    // adapter named in the ad's response info.
    if (interstitialAd != null) {
      return AdMobAdProvider.getAdapterName(interstitialAd.getResponseInfo());
    } else {
      return "AdMobAdapter";
    }
  }
}
