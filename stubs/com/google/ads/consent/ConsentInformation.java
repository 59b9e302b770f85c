// Stand-in for the legacy Google Mobile Ads Consent SDK (com.google.ads.consent, not served on Maven Central): the user is outside the EEA, consent is not asked.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation() {}

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }

    /** The update succeeds on the main thread with the stored status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(consentStatus));
    }

    public boolean isRequestLocationInEeaOrUnknown() { return false; }

    public ConsentStatus getConsentStatus() { return consentStatus; }

    public void setConsentStatus(ConsentStatus status) { consentStatus = status; }
}
