// Stand-in for the Fyber (DT Exchange / Inneractive) SDK (not served on Maven Central): keeps the GDPR consent it is given, serves no ads.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public final class InneractiveAdManager {
    private static Boolean gdprConsent;
    private static String gdprConsentString;

    private InneractiveAdManager() {}

    public static void initialize(Context context, String appId) {}

    public static void setGdprConsent(boolean consent) { gdprConsent = consent; }

    public static void setGdprConsentString(String consentString) { gdprConsentString = consentString; }

    public static void clearGdprConsentData() {
        gdprConsent = null;
        gdprConsentString = null;
    }

    public static Boolean getGdprUserConsent() { return gdprConsent; }

    public static String getGdprStatusConsentString() { return gdprConsentString; }

    public static boolean wasInitialized() { return false; }
}
