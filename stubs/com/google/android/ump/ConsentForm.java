// Stand-in for Google User Messaging Platform (UMP consent, not served on Maven Central): consent is "not required", ads may be requested, no form exists.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
