// Stand-in for the legacy Google Mobile Ads Consent SDK (com.google.ads.consent, not served on Maven Central): the user is outside the EEA, consent is not asked.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
