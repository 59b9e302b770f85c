// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter extends MediationAdapter {
    void requestInterstitialAd(android.content.Context context, MediationInterstitialListener listener, android.os.Bundle serverParameters, MediationAdRequest mediationAdRequest, android.os.Bundle mediationExtras);
    void showInterstitial();
}
