// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.ads.mediation.admob;

/** Key class for AdMob's own network extras (e.g. "npa", "collapsible"); AdRequest.Builder.addNetworkExtrasBundle(AdMobAdapter.class, extras). */
public final class AdMobAdapter {
    public static final String AD_JSON_PARAMETER = "adJson";
}
