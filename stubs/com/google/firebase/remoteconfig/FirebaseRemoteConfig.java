// Stand-in for Firebase Remote Config (not served on Maven Central): no server; every key answers its in-app default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new LinkedHashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) { this.value = value; this.source = source; }

        @Override public String asString() { return value; }

        @Override public boolean asBoolean() {
            String v = value.toLowerCase();
            if (v.matches("1|true|t|yes|y|on")) return true;
            if (v.matches("0|false|f|no|n|off|")) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }

        @Override public long asLong() { return value.isEmpty() ? DEFAULT_VALUE_FOR_LONG : Long.parseLong(value.trim()); }
        @Override public double asDouble() { return value.isEmpty() ? DEFAULT_VALUE_FOR_DOUBLE : Double.parseDouble(value.trim()); }
        @Override public byte[] asByteArray() { return value.getBytes(); }
        @Override public int getSource() { return source; }
        @Override public String toString() { return value; }
    }

    public FirebaseRemoteConfigSettings getConfigSettings() { return settings; }

    /**
     * The settings are only stored, while Firebase uses their fetch timeout and minimum fetch
     * interval when fetching, which never happens here.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object v = e.getValue();
            if (v == null) continue;
            this.defaults.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v) : v.toString());
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched here, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }
    /**
     * Both fetch overloads complete at once without contacting a server, so the interval is
     * ignored, while Firebase downloads values here, honoring that interval, for a later activate
     * to apply.
     */
    public Task<Void> fetch() { return Tasks.forResult(null); }
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) { return Tasks.forResult(null); }
    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public FirebaseRemoteConfigValue getValue(String key) {
        String v = defaults.get(key);
        return v != null ? new Value(v, VALUE_SOURCE_DEFAULT) : new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public String getString(String key) { return getValue(key).asString(); }
    public boolean getBoolean(String key) { return getValue(key).asBoolean(); }
    public long getLong(String key) { return getValue(key).asLong(); }
    public double getDouble(String key) { return getValue(key).asDouble(); }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new LinkedHashSet<>();
        for (String k : defaults.keySet()) if (k.startsWith(prefix)) keys.add(k);
        return keys;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : defaults.entrySet()) all.put(e.getKey(), new Value(e.getValue(), VALUE_SOURCE_DEFAULT));
        return all;
    }
}
