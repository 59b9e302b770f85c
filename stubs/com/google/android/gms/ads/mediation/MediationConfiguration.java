// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
    private final com.google.android.gms.ads.AdFormat format;
    private final android.os.Bundle serverParameters;

    public MediationConfiguration(com.google.android.gms.ads.AdFormat format, android.os.Bundle serverParameters) { this.format = format; this.serverParameters = serverParameters; }

    public com.google.android.gms.ads.AdFormat getFormat() { return format; }
    public android.os.Bundle getServerParameters() { return serverParameters; }
}
