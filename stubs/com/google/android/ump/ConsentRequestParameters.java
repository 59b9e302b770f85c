// Stand-in for Google User Messaging Platform (UMP consent, not served on Maven Central): consent is "not required", ads may be requested, no form exists.
package com.google.android.ump;

/**
 * These values are only stored: the consent stub's update request ignores them, whereas UMP uses
 * them when it works out the consent status.
 */
public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;
    private final ConsentDebugSettings consentDebugSettings;
    private final String admobAppId;

    ConsentRequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        consentDebugSettings = builder.consentDebugSettings;
        admobAppId = builder.admobAppId;
    }

    public boolean isTagForUnderAgeOfConsent() { return tagForUnderAgeOfConsent; }
    public ConsentDebugSettings getConsentDebugSettings() { return consentDebugSettings; }
    public String getAdMobAppId() { return admobAppId; }

    public static class Builder {
        boolean tagForUnderAgeOfConsent;
        ConsentDebugSettings consentDebugSettings;
        String admobAppId;

        public Builder setTagForUnderAgeOfConsent(boolean tag) { tagForUnderAgeOfConsent = tag; return this; }
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { consentDebugSettings = settings; return this; }
        public Builder setAdMobAppId(String appId) { admobAppId = appId; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
    }
}
