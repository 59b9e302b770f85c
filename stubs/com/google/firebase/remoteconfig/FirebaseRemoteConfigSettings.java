// Stand-in for Firebase Remote Config (not served on Maven Central): no server; every key answers its in-app default.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutInSeconds;
    private final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getFetchTimeoutInSeconds() { return fetchTimeoutInSeconds; }
    public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }

    /** Setters return nothing here so that Kotlin's remoteConfigSettings { x = ... } assigns them as properties. */
    public static class Builder {
        long fetchTimeoutInSeconds = 60L;
        long minimumFetchIntervalInSeconds = 43200L;

        public long getFetchTimeoutInSeconds() { return fetchTimeoutInSeconds; }
        public void setFetchTimeoutInSeconds(long seconds) { fetchTimeoutInSeconds = seconds; }
        public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }
        public void setMinimumFetchIntervalInSeconds(long seconds) { minimumFetchIntervalInSeconds = seconds; }
        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}
