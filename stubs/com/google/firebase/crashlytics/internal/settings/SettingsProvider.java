// Stand-in for Firebase Crashlytics internals (not served on Maven Central).
package com.google.firebase.crashlytics.internal.settings;

/** Crashlytics' server-side settings. */
public interface SettingsProvider {
}
