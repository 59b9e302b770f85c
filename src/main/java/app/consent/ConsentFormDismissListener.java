/*
 * Handles the consent form closing: it unregisters the manager's listener key and drops the form
 * reference, then reports either a failure to show or the user's choice, read from the stored TCF
 * purpose consents, to the manager's listener.
 */
package app.consent;

import androidx.preference.PreferenceManager;

import app.ads.init.AdInitRegistry;
import app.util3.Log2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.logging.AnalyticsEvent;
import app.logging.EventParam;
import app.registry.ListenerRegistry;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager consentManager;

    public ConsentFormDismissListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        boolean debug = ConsentManager.isDebug;
        ListenerRegistry.getListeners().remove(this.consentManager.listenerKey);
        final ConsentCallback consentCallback = this.consentManager.listener;
        final ConsentSettings consentSettings = this.consentManager.settings;
        this.consentManager.form = null;
        int i = 0;
        // On error only the failure is logged and reported; the manager is not reset and ad
        // providers are not started.
        if (formError != null) {
            int consentRepeatCount = consentSettings.getConsentRepeatCount();
            Log2.INSTANCE.logEvent(new AnalyticsEvent("GoogleConsentFormErrorShow", new EventParam("type", String.valueOf(consentRepeatCount))));
            consentCallback.onConsentResult(FlowResult.FAILED_TO_SHOW, false);
            return;
        }
        this.consentManager.reset();
        ConsentManager.isDebug = true;
        String string = PreferenceManager.getDefaultSharedPreferences(this.consentManager.activity).getString("IABTCF_PurposeConsents", "empty");
        // Granted only when the purpose string exists and has no '0': "111" counts as agreed,
        // "101" as disagreed.
        if (string != null && string.indexOf('0') < 0) {
            i = 1;
        }
        // Logged one below the current repeat count, e.g. a count of 3 is logged as "2".
        int consentRepeatCount2 = consentSettings.getConsentRepeatCount() - 1;
        Log2.INSTANCE.logEvent(new AnalyticsEvent(i != 0 ? "GoogleConsentFormAgreed" : "GoogleConsentFormDisagreed", new EventParam("type", String.valueOf(consentRepeatCount2))));
        consentCallback.onConsentResult(i != 0 ? FlowResult.CONSENT_GRANTED : FlowResult.CONSENT_DENIED, false);
        // Ad providers start only after the choice has been reported.
        AdInitRegistry.INSTANCE.runProviders();
    }
}
