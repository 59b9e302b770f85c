// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static float appVolume = 1f;
    private static boolean appMuted = false;
    private static boolean initialized = false;

    private MobileAds() {}

    public static void initialize(Context context) { initialize(context, null); }

    /** Initialization finishes at once (no adapters); the listener is called on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Marks initialization done at once, before the posted listener call runs, whereas the
        // real SDK finishes asynchronously and reports a status for each adapter; here the map is
        // always empty.
        initialized = true;
        if (listener == null) return;
        InitializationStatus status = new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() { return Collections.emptyMap(); }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static InitializationStatus getInitializationStatus() {
        if (!initialized) return null;
        return new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() { return Collections.emptyMap(); }
        };
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) { requestConfiguration = configuration; }
    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }
    public static void setAppVolume(float volume) { appVolume = volume; }
    public static float getAppVolume() { return appVolume; }
    public static void setAppMuted(boolean muted) { appMuted = muted; }
    public static boolean isAppMuted() { return appMuted; }

    /** No inspector here: the listener hears "not in test mode". */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        listener.onAdInspectorClosed(new AdInspectorError(AdInspectorError.ERROR_CODE_NOT_IN_TEST_MODE, "Ad inspector is not available.", ERROR_DOMAIN));
    }

    public static String getVersion() { return "0.0.0"; }
}
