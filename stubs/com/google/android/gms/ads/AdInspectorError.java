// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads;

public final class AdInspectorError extends AdError {
    public static final int ERROR_CODE_NOT_IN_TEST_MODE = 1;

    public AdInspectorError(int code, String message, String domain) { super(code, message, domain); }
}
