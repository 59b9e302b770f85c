/*
 * Runs when the consent information is ready: it logs how long that took, then branches on the UMP
 * consent status. Obtained and not-required results go straight to the manager's listener, while a
 * required status loads the consent form and leaves reporting to the form callbacks. All the state
 * it uses comes from the shared ConsentManager.
 */
package app.consent;

import android.app.Activity;
import android.os.Handler;

import androidx.preference.PreferenceManager;

import app.ads.init.AdInitRegistry;
import app.bridge.CallbackBridge;
import app.util3.Log2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import android.os.SystemClock;

import app.analytics.DurationFormatter;
import app.analytics.DurationRange;
import app.logging.AnalyticsEvent;
import app.logging.EventParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentFlowStep implements Function0 {
    public final long startMark;
    public final ConsentManager manager;

    public ConsentFlowStep(long startMark, ConsentManager consentManager) {
        this.startMark = startMark;
        this.manager = consentManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean debug = ConsentManager.isDebug;
        // startMark must be an elapsedRealtime reading; e.g. startMark 1000 and now 3500 give 2500
        // ms for the timeRange parameter.
        long elapsedSince = SystemClock.elapsedRealtime() - this.startMark;
        ConsentManager consentManager = this.manager;
        final ConsentSettings consentSettings = consentManager.settings;
        final ConsentCallback consentCallback = consentManager.listener;
        final Handler handler = consentManager.handler;
        int consentRepeatCount = consentSettings.getConsentRepeatCount();
        Log2.INSTANCE.logEvent(new AnalyticsEvent("GoogleConsentStatusUpdate", new EventParam("timeRange", DurationFormatter.format(elapsedSince, DurationRange.class)), new EventParam("type", String.valueOf(consentRepeatCount))));
        final ConsentInformation consentInformation = consentManager.consentInformation;
        // In UMP, 3 is OBTAINED and 2 is REQUIRED; any other status, UNKNOWN included, takes the
        // last branch.
        if (consentInformation.getConsentStatus() == 3) {
            String string = PreferenceManager.getDefaultSharedPreferences(consentManager.activity).getString("IABTCF_PurposeConsents", "empty");
            // A missing purpose string, or any '0' in it such as "1011", resets the manager, yet
            // the result is still reported as already obtained.
            if (string == null || string.indexOf('0') >= 0) {
                consentManager.reset();
            }
            // Drops every queued callback and message on the handler before the result is
            // reported.
            handler.removeCallbacksAndMessages(null);
            consentCallback.onConsentResult(FlowResult.ALREADY_OBTAINED, consentManager.skipDelay);
        } else if (consentInformation.getConsentStatus() == 2) {
            Log2.INSTANCE.logEvent(ConsentEvents.createConsentFormRequestEvent(consentSettings.getConsentRepeatCount()));
            Activity activity = consentManager.activity;
            ConsentFormCallback consentFormCallback = new ConsentFormCallback(consentManager, 0);
            ConsentFormCallback consentFormCallback2 = new ConsentFormCallback(consentManager, 1);
            // Per the UMP signature the first bridge handles a loaded form and the second a load
            // failure; the handler is not cleared on this path.
            UserMessagingPlatform.loadConsentForm(activity, new CallbackBridge(consentFormCallback, 6), new CallbackBridge(consentFormCallback2, 7));
        } else {
            handler.removeCallbacksAndMessages(null);
            consentCallback.onConsentResult(FlowResult.NOT_REQUIRED, consentManager.skipDelay);
            // Ad providers start on this path but not on the already-obtained one.
            AdInitRegistry.INSTANCE.runProviders();
        }
        return Unit.INSTANCE;
    }
}
