// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdLoaded(MediationInterstitialAdapter adapter);
    void onAdFailedToLoad(MediationInterstitialAdapter adapter, com.google.android.gms.ads.AdError error);
    void onAdOpened(MediationInterstitialAdapter adapter);
    void onAdClosed(MediationInterstitialAdapter adapter);
    void onAdLeftApplication(MediationInterstitialAdapter adapter);
    void onAdClicked(MediationInterstitialAdapter adapter);
}
