// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() { return id; }
        public boolean isLimitAdTrackingEnabled() { return limitAdTracking; }
    }

    /** No advertising id on this host: the zeroed id with tracking limited, as for an opted-out user. */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }
}
