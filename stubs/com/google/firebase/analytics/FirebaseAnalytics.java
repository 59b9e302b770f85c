// Stand-in for Firebase Analytics (not served on Maven Central): keeps events and user properties in memory, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> loggedEvents = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private boolean collectionEnabled = true;
    private long sessionTimeoutMillis = 1_800_000L;
    private String userId;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Keeps only the name, while Firebase would also log the params.
     */
    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) loggedEvents.add(name);
    }

    public void setUserProperty(String name, String value) { userProperties.put(name, value); }

    public void setUserId(String id) { userId = id; }

    public void setAnalyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public void setSessionTimeoutDuration(long milliseconds) { sessionTimeoutMillis = milliseconds; }

    /**
     * Empty in this stub, while Firebase adds these parameters to every later event.
     */
    public void setDefaultEventParameters(Bundle parameters) {}

    /**
     * Unlike Firebase, this keeps the app instance id.
     */
    public void resetAnalyticsData() { loggedEvents.clear(); userProperties.clear(); }

    public Task<String> getAppInstanceId() { return Tasks.forResult(appInstanceId); }

    /** Names of the events logged in this process (for tests). */
    public List<String> getLoggedEvents() { return loggedEvents; }

    public Map<String, String> getUserProperties() { return userProperties; }
}
