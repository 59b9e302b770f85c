// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1;
    public static final String MAX_AD_CONTENT_RATING_UNSPECIFIED = "";

    private final List<String> testDeviceIds;
    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;
    private final String maxAdContentRating;

    RequestConfiguration(Builder b) {
        testDeviceIds = b.testDeviceIds;
        tagForChildDirectedTreatment = b.tagForChildDirectedTreatment;
        tagForUnderAgeOfConsent = b.tagForUnderAgeOfConsent;
        maxAdContentRating = b.maxAdContentRating;
    }

    public List<String> getTestDeviceIds() { return testDeviceIds; }
    public int getTagForChildDirectedTreatment() { return tagForChildDirectedTreatment; }
    public int getTagForUnderAgeOfConsent() { return tagForUnderAgeOfConsent; }
    public String getMaxAdContentRating() { return maxAdContentRating; }

    public Builder toBuilder() {
        return new Builder().setTestDeviceIds(testDeviceIds)
            .setTagForChildDirectedTreatment(tagForChildDirectedTreatment)
            .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)
            .setMaxAdContentRating(maxAdContentRating);
    }

    public static class Builder {
        List<String> testDeviceIds = new ArrayList<>();
        int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
        int tagForUnderAgeOfConsent = TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
        String maxAdContentRating = MAX_AD_CONTENT_RATING_UNSPECIFIED;

        public Builder setTestDeviceIds(List<String> ids) { testDeviceIds = ids == null ? new ArrayList<>() : new ArrayList<>(ids); return this; }
        /**
         * These setters store any value with no check against the defined tags and ratings,
         * whereas the real builder keeps only those values and ignores others with a logged
         * warning.
         */
        public Builder setTagForChildDirectedTreatment(int tag) { tagForChildDirectedTreatment = tag; return this; }
        public Builder setTagForUnderAgeOfConsent(int tag) { tagForUnderAgeOfConsent = tag; return this; }
        public Builder setMaxAdContentRating(String rating) { maxAdContentRating = rating; return this; }
        public RequestConfiguration build() { return new RequestConfiguration(this); }
    }
}
