package com.zenrolio.foundation.advertising.admob.interstitial;

import callbacks.FailureListener;
import callbacks.TimeoutListener;

/**
 * A single listener serves both callback types for one configuration.
 */
public final class RemoteConfigListener implements FailureListener, TimeoutListener {
  public final AdMobRemoteConfigInterstitialAdConfiguration configuration;

  /**
   * Readiness through the timeout callback is handled as a fetch timeout.
   */
  public void onReady() {
    AdMobRemoteConfigInterstitialAdConfiguration.handleFetchTimeout(configuration);
  }

  /**
   * The throwable is passed on unchanged.
   */
  public void onFailure(Throwable e) {
    AdMobRemoteConfigInterstitialAdConfiguration.handleFetchError(configuration, e);
  }

  public RemoteConfigListener(AdMobRemoteConfigInterstitialAdConfiguration configuration) {
    this.configuration = configuration;
  }
}
