// Stand-in for Google User Messaging Platform (UMP consent, not served on Maven Central): consent is "not required", ads may be requested, no form exists.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Consent is not required here: the update succeeds, the status stays NOT_REQUIRED and ads may be requested. */
    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        private boolean updated;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            MAIN.post(() -> {
                updated = true;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() { return updated ? ConsentStatus.NOT_REQUIRED : ConsentStatus.UNKNOWN; }

        @Override
        public boolean canRequestAds() { return updated; }

        @Override
        public boolean isConsentFormAvailable() { return false; }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return updated ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
        }

        @Override
        public void reset() { updated = false; }
    };

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return INFORMATION; }

    /** No form exists for a user whose consent is not required: the failure listener is told so. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        MAIN.post(() -> onFailure.onConsentFormLoadFailure(
            new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built.")));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(
            new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")));
    }
}
