package app.ads2;

import app.consent.ConsentManager;

public final class NoOpWorker extends ConsentManager {
    public NoOpWorker(FeatureType activity, ClickableNode callback) {
        super(activity, callback);
    }

    /**
     * Reset is empty, so calling it leaves all state unchanged.
     */
    @Override // app.consent.ConsentManager
    public final void reset() {
    }
}
