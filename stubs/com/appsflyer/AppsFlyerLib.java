// Stand-in for the AppsFlyer SDK (an ad attribution service: not rebuilt here): records ad revenue and in-app events in memory, sends nothing.
package com.appsflyer;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private final List<AFAdRevenueData> loggedRevenue = new ArrayList<>();
    private final List<String> loggedEvents = new ArrayList<>();

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public void logAdRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) { loggedRevenue.add(data); }

    public List<AFAdRevenueData> getLoggedRevenue() { return loggedRevenue; }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) { loggedEvents.add(eventName); }

    /** Names of the in-app events logged in this process (for tests). */
    public List<String> getLoggedEvents() { return loggedEvents; }
}
