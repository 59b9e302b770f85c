package analytics;

import app.billing2.AttributionForwarder;

/**
 * The attribution (AppsFlyer) manager: a single instance (ProviderHolder.lock), the provider the
 * application registers at start (ProviderHolder.instance), and the AppsFlyer id once it is known.
 */
public final class AppsFlyerManager {
    private final String appsflyerUid;

    public AppsFlyerManager(String appsflyerUid) {
        this.appsflyerUid = appsflyerUid;
    }

    public static void initialize(AppsFlyerManager lock, AdProvider provider) {
        synchronized (lock) {
            ProviderHolder.instance = provider;
        }
    }

    public static AppsFlyerManager getInstance() {
        return ProviderHolder.lock;
    }

    public String getAppsflyerUid() {
        return appsflyerUid;
    }

    /** Attribution data changes go to the listener through the registered provider. */
    public void addAttributionDataChangedListener(AttributionForwarder listener) {
        AdProvider provider = ProviderHolder.instance;
        if (provider != null) {
            provider.setListener(listener);
        }
    }
}
