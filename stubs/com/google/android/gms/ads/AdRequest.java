// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Set<String> keywords;
    private final Map<Class<?>, Bundle> extras;

    protected AdRequest(Builder builder) {
        this.keywords = builder.keywords;
        this.extras = builder.extras;
    }

    public Set<String> getKeywords() { return keywords; }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return extras.get(adapterClass); }

    public static class Builder {
        final Set<String> keywords = new HashSet<>();
        final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addKeyword(String keyword) { keywords.add(keyword); return this; }

        /**
         * Any class is accepted as the key here, unlike Google Mobile Ads, whose builder takes
         * only a MediationExtrasReceiver subclass.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle bundle) { extras.put(adapterClass, bundle); return this; }

        public AdRequest build() { return new AdRequest(this); }
    }
}
