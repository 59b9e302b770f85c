// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
