// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);
    void onAdFailedToLoad(MediationBannerAdapter adapter, com.google.android.gms.ads.AdError error);
    void onAdOpened(MediationBannerAdapter adapter);
    void onAdClosed(MediationBannerAdapter adapter);
    void onAdLeftApplication(MediationBannerAdapter adapter);
    void onAdClicked(MediationBannerAdapter adapter);
}
