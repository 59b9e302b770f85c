// Stand-in for Play Billing's internal helper class (not served on Maven Central): its warning log and
// the reading of a billing service reply bundle's response code and debug message.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zze {
    private zze() {}

    /** Logs a billing warning. */
    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }

    /** The reply's RESPONSE_CODE: 0 (OK) when absent, 6 (ERROR) when not an int. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) return 6;
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) return 0;
        if (code instanceof Integer) return (Integer) code;
        zzl(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The reply's DEBUG_MESSAGE, or "" when absent or not a string. */
    public static String zzh(Bundle bundle, String tag) {
        if (bundle == null) return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) return "";
        if (message instanceof String) return (String) message;
        zzl(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }
}
