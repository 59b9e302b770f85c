/*
 * Static shared lock object plus a volatile AdProvider slot whose writes are visible across
 * threads.
 */
package analytics;

public abstract class ProviderHolder {
    public static final analytics.AppsFlyerManager lock = new analytics.AppsFlyerManager(null);
    public static volatile analytics.AdProvider instance;
}
