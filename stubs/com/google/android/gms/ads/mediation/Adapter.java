// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads.mediation;

public abstract class Adapter {
    public abstract void initialize(android.content.Context context, InitializationCompleteCallback callback, java.util.List<MediationConfiguration> configurations);
    public abstract VersionInfo getVersionInfo();
    public abstract VersionInfo getSDKVersionInfo();
}
