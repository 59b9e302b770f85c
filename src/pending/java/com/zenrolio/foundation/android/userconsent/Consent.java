/*
 * Starts a consent screen and hands a later result to the callers that asked for it.
 * startConsentActivity records each caller's callback with its activity lifecycle, picks a screen
 * class from the requested orientation and starts it with extras. dispatchResult then passes one
 * result to every recorded caller through lifecycle observers and empties the list.
 * requestConsentUpdate separately asks the Google consent SDK for a status update and reports
 * success or error to its own callback. One shared instance holds the pending list, the consent
 * store and two fixed provider lists.
 */
package com.zenrolio.foundation.android.userconsent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import callbacks.ConsentCallback;
import consentproviders.EleventhPrimaryProvider;
import consentproviders.NinthPrimaryProvider;
import consentproviders.TenthPrimaryProvider;
import consentproviders.ThirteenthPrimaryProvider;
import consentproviders.TwelfthPrimaryProvider;
import events.NamedEvent;
import logging.Logger;
import logging.LoggerFactory;
import platform.ApplicationServices;

/**
 * Provides interface for requesting user consent.
 */
public final class Consent {
    public static final Logger log = LoggerFactory.getLogger("Consent");

    /**
     * Single shared instance, so every caller registers into the same pending list and reads the
     * same store.
     */
    public static final Consent INSTANCE = new Consent();

    /**
     * Callers waiting for a result; an entry leaves when dispatchResult clears the list or when
     * the observer added in startConsentActivity removes it.
     */
    public final ArrayList<PendingConsent> pendingConsents = new ArrayList<>();
    public final ConsentStorage consentStore = new ConsentStorage();

    /**
     * Thirteen providers in fixed order, wrapped so the list cannot be altered after construction.
     */
    @NonNull
    public final List<ConsentProvider> primaryProviders = Collections.unmodifiableList(
            Arrays.asList(
                    new consentproviders.FirstPrimaryProvider(),
                    new consentproviders.SecondPrimaryProvider(),
                    new consentproviders.ThirdPrimaryProvider(),
                    new consentproviders.FourthPrimaryProvider(),
                    new consentproviders.FifthPrimaryProvider(),
                    new consentproviders.SixthPrimaryProvider(),
                    new consentproviders.SeventhPrimaryProvider(),
                    new consentproviders.EighthPrimaryProvider(),
                    new NinthPrimaryProvider(),
                    new TenthPrimaryProvider(),
                    new EleventhPrimaryProvider(),
                    new TwelfthPrimaryProvider(),
                    new ThirteenthPrimaryProvider()
            )
    );

    /**
     * Two providers, likewise fixed in order and unmodifiable.
     */
    @NonNull
    public final List<ConsentProvider> secondaryProviders = Collections.unmodifiableList(
            Arrays.asList(
                    new consentproviders.FirstSecondaryProvider(),
                    new consentproviders.SecondSecondaryProvider()
            )
    );

    /**
     * Pairs a callback with the lifecycle of the activity that asked, so delivery can be tied to
     * that lifecycle.
     */
    public static final class PendingConsent {
        public final Lifecycle lifecycle;
        public final ConsentCallback callback;

        public PendingConsent(Lifecycle lifecycle, ConsentCallback callback) {
            this.lifecycle = lifecycle;
            this.callback = callback;
        }
    }

    public static void requestConsentUpdate(Context context, ConsentAppInfo appInfo, ConsentUpdateCallback callback) {
        // The SDK takes an array of publisher ids; this request always sends exactly one.
        String[] publisherIds = {appInfo.publisherId};
        final ConsentInformation consentInformation = ConsentInformation.getInstance(context);

        // The request event is logged before the update starts, so it is recorded even when the
        // update fails.
        ApplicationServices.getInstance().getUsageLogger().logEvent(new NamedEvent("ConsentRequest"));
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                log.log(consentStatus.toString(), "requestConsentUpdate: consent info status %s");
                ApplicationServices.getInstance().getUsageLogger().logMessage("Consent update success: " + consentStatus);

                // The value from f is passed straight to onSuccess; the status itself is only
                // logged.
                boolean isRequestLocationInEeaOrUnknown = consentInformation.f();
                callback.onSuccess(isRequestLocationInEeaOrUnknown);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // TextUtils.isEmpty treats null and "" alike, so either becomes "unspecified" in
                // the message; onError receives no details.
                String description = TextUtils.isEmpty(errorDescription) ? "unspecified" : errorDescription;
                ApplicationServices.getInstance().getUsageLogger().logMessage("Consent update error: " + description);
                callback.onError();
            }
        });
    }

    public final void dispatchResult(boolean consented) {
        for (PendingConsent pendingConsent : pendingConsents) {
            // Results are not delivered directly: each callback runs from the c override of an
            // observer added to its lifecycle, which then passes itself to the lifecycle's c.
            pendingConsent.lifecycle.a(new DefaultLifecycleObserver() {
                @Override
                public final void c(LifecycleOwner owner) {
                    pendingConsent.callback.onResult(consented);
                    pendingConsent.lifecycle.c(this);
                }
            });
        }
        // Cleared after the loop so a second call does not reach the same callers again; with an
        // empty list nothing happens.
        pendingConsents.clear();
    }

    public final void startConsentActivity(Activity activity, ConsentAppInfo appInfo, boolean isCloseable, boolean darkTheme, int theme, int screenOrientation, ConsentCallback callback) {
        // A destroyed activity gets nothing: no callback is recorded and no screen starts.
        if (activity.isDestroyed())
            return;

        // A null callback skips registration, but the screen still starts.
        if (callback != null) {
            if (activity instanceof LifecycleOwner) {
                Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();

                PendingConsent pendingConsent = new PendingConsent(lifecycle, callback);
                pendingConsents.add(pendingConsent);

                // When the lifecycle calls e on this observer, the entry is dropped, so
                // dispatchResult no longer reaches it.
                lifecycle.a(new DefaultLifecycleObserver() {
                    @Override
                    public final void e(LifecycleOwner owner) {
                        pendingConsents.remove(pendingConsent);
                    }
                });
            } else {
                // Checked only when a callback is given, and thrown before anything is recorded or
                // started.
                throw new IllegalStateException("Activity should be lifecycle owner");
            }
        }

        ConsentState consentState = consentStore.getState();

        final Class<?> activityClass;
        // Only these four constants pick a dedicated screen; any other value, such as
        // SCREEN_ORIENTATION_UNSPECIFIED or SCREEN_ORIENTATION_REVERSE_LANDSCAPE, uses
        // ConsentActivity.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            activityClass = ConsentLandscapeActivity.class;
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            activityClass = ConsentPortraitActivity.class;
        } else {
            activityClass = ConsentActivity.class;
        }

        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("KEY_DARK_THEME", darkTheme);
        intent.putExtra("KEY_IS_CLOSEABLE", isCloseable);
        // The status sent is the stored one read above, not a result of requestConsentUpdate.
        intent.putExtra("KEY_CONSENT_STATUS", consentState.status);
        intent.putExtra("KEY_APP_INFO", appInfo);
        intent.putExtra("KEY_THEME", theme);

        activity.startActivity(intent);
    }
}
