// Stand-in for Firebase Crashlytics (not served on Maven Central): keeps keys and logs in memory, reports nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> recorded = new ArrayList<>();
    private boolean collectionEnabled = true;
    private String userId = "";

    FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void log(String message) { logs.add(message); }

    public void recordException(Throwable throwable) { if (throwable != null) recorded.add(throwable); }

    public void setCustomKey(String key, String value) { customKeys.put(key, value); }
    public void setCustomKey(String key, boolean value) { customKeys.put(key, Boolean.toString(value)); }
    public void setCustomKey(String key, int value) { customKeys.put(key, Integer.toString(value)); }
    public void setCustomKey(String key, long value) { customKeys.put(key, Long.toString(value)); }
    public void setCustomKey(String key, float value) { customKeys.put(key, Float.toString(value)); }
    public void setCustomKey(String key, double value) { customKeys.put(key, Double.toString(value)); }

    public void setUserId(String id) { userId = id; }

    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }
    /**
     * Null turns collection on in this stub, while in Firebase null clears the override so the
     * manifest setting or default applies.
     */
    public void setCrashlyticsCollectionEnabled(Boolean enabled) { collectionEnabled = enabled == null || enabled; }
    public boolean isCrashlyticsCollectionEnabled() { return collectionEnabled; }

    public Map<String, String> getCustomKeys() { return customKeys; }
    public List<String> getLogs() { return logs; }
    public List<Throwable> getRecordedExceptions() { return recorded; }
}
