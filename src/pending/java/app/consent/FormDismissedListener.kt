/*
 * Handles dismissal of the consent form: removes the manager's key from the listener registry,
 * then either logs the form error or records consent from the stored IABTCF purpose string and
 * runs ad providers.
 */
package app.consent

import androidx.preference.PreferenceManager
import app.ads.init.AdInitRegistry
import app.ads2.AdsReasonListener
import app.analytics.AnalyticsEvent
import app.analytics.EventParam
import app.core.AppContext
import app.core.ListenerRegistry
import app.util3.Log2
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class FormDismissedListener(
    private val manager: ConsentManager,
    private val callback: AdsReasonListener,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        ListenerRegistry.getInstance().listeners.remove(manager.listenerKey)
        // On error, consent is not recorded and providers are not run.
        if (formError != null) {
            Log2.logEvent(
                AnalyticsEvent(
                    "GooglePrivacyFormErrorShow",
                    EventParam("error", formError.message),
                ),
            )
        } else {
            // A missing key yields "empty", which has no '0', so it counts as consent given;
            // "1011" gives false and "111" gives true.
            val consentValue =
                PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance())
                    .getString("IABTCF_PurposeConsents", "empty")
            // Consent counts as given only if no purpose is marked as refused
            val hasConsent = consentValue != null && !consentValue.contains('0')
            callback.owner.setConsentGiven(hasConsent)
            AdInitRegistry.runProviders()
        }
    }
}
