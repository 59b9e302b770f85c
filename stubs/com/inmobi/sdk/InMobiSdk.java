// Stand-in for the InMobi SDK (not served on Maven Central): initializes at once, serves no ads.
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    public static final String IM_GDPR_CONSENT_IAB = "gdpr_consent";

    public enum LogLevel { NONE, ERROR, DEBUG }

    private static boolean initialized;
    private static JSONObject consent;

    private InMobiSdk() {}

    public static void init(Context context, String accountId, JSONObject consentObject, SdkInitializationListener listener) {
        initialized = true;
        consent = consentObject;
        // Reports success at once with a null error; InMobi's SDK can pass back an initialization
        // failure.
        if (listener != null) listener.onInitializationComplete(null);
    }

    public static boolean isSDKInitialized() { return initialized; }

    public static void updateGDPRConsent(JSONObject consentObject) { consent = consentObject; }

    public static void setLogLevel(LogLevel level) {}

    public static String getVersion() { return "0.0.0"; }
}
