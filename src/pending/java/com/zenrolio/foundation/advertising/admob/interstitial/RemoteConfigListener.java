/*
 * Logs remote-config fetch problems for one interstitial configuration. onReady logs a
 * fetch-timeout event and onFailure logs a fetch-error event. Each event is built by
 * RemoteConfigEvents from the configuration's remote config key and sent through Log2.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import app.util3.Log2;
import callbacks.FailureListener;
import callbacks.TimeoutListener;
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents;

public final class RemoteConfigListener implements FailureListener, TimeoutListener {
  public final AdMobRemoteConfigInterstitialAdConfiguration configuration;

  public void onReady() {
    Log2.INSTANCE.logEvent(RemoteConfigEvents.INSTANCE.fetchTimeout(configuration.getRemoteConfigKey()));
  }

  /**
   * Only the key is logged, as for a timeout; the throwable is not.
   */
  public void onFailure(Throwable e) {
    Log2.INSTANCE.logEvent(RemoteConfigEvents.INSTANCE.fetchError(configuration.getRemoteConfigKey()));
  }

  public RemoteConfigListener(AdMobRemoteConfigInterstitialAdConfiguration configuration) {
    this.configuration = configuration;
  }
}
