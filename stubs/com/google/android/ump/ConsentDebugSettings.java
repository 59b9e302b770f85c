// Stand-in for Google User Messaging Platform (UMP consent, not served on Maven Central): consent is "not required", ads may be requested, no form exists.
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
        public static final int DEBUG_GEOGRAPHY_REGULATED_US_STATE = 3;
        public static final int DEBUG_GEOGRAPHY_OTHER = 4;
    }

    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    ConsentDebugSettings(Builder builder) {
        debugGeography = builder.debugGeography;
        testDeviceHashedIds = builder.testDeviceHashedIds;
    }

    public int getDebugGeography() { return debugGeography; }
    public List<String> getTestDeviceHashedIds() { return testDeviceHashedIds; }

    public static class Builder {
        int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {}

        public Builder addTestDeviceHashedId(String hashedId) { testDeviceHashedIds.add(hashedId); return this; }
        public Builder setDebugGeography(int geography) { debugGeography = geography; return this; }
        /**
         * The flag is ignored in this stub, while UMP uses it to apply the debug settings on any
         * device, not only on listed test devices.
         */
        public Builder setForceTesting(boolean force) { return this; }
        public ConsentDebugSettings build() { return new ConsentDebugSettings(this); }
    }
}
