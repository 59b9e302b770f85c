// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter extends MediationAdapter {
    void requestBannerAd(android.content.Context context, MediationBannerListener listener, android.os.Bundle serverParameters, com.google.android.gms.ads.AdSize adSize, MediationAdRequest mediationAdRequest, android.os.Bundle mediationExtras);
    android.view.View getBannerView();
}
