package app.analytics;

import app.logging.EventLogger;
import app.util3.Log2;

/** Reaches the app's event logger (the one Log2 writes to) from code that has no injected logger. */
public final class AnalyticsHolder {
    private static final AnalyticsHolder INSTANCE = new AnalyticsHolder();

    public static AnalyticsHolder getInstance() {
        return INSTANCE;
    }

    public static AnalyticsHolder get() {
        return INSTANCE;
    }

    public EventLogger getLogger() {
        return Log2.INSTANCE.getLogger();
    }
}
