// Stand-in for Firebase Crashlytics internals (not served on Maven Central): records nothing.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public class CrashlyticsCore {
    /** Crashlytics' start-up work on its background worker (reading settings, sending reports): none here. */
    public static void doBackgroundInitialization(CrashlyticsCore core, SettingsProvider settingsProvider) {
    }

    /** A custom key for the next reports: none are sent here. */
    public void setCustomKey(String key, String value) {
    }
}
