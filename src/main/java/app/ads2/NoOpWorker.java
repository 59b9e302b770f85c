/*
 * Subclass of the consent manager that passes the activity and listener straight to the superclass
 * constructor and overrides reset to do nothing.
 */
package app.ads2;

import androidx.activity.ComponentActivity;

import app.consent.ConsentManager;

public final class NoOpWorker extends ConsentManager {
    public NoOpWorker(ComponentActivity activity, AdsReasonListener callback) {
        super(activity, callback);
    }

    @Override // app.consent.ConsentManager
    public final void reset() {
    }
}
