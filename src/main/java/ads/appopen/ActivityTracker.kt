/*
 * Keeps AppOpenAdManager.currentActivity pointing at the most recently started activity, leaves it
 * unchanged while an ad is showing, and clears it only when that same activity stops.
 */
package ads.appopen

import android.app.Activity
import lifecycle.ActivityLifecycleAdapter

internal class ActivityTracker : ActivityLifecycleAdapter() {

    override fun onActivityStarted(activity: Activity) {
        if (!AppOpenAdManager.isShowing)
            AppOpenAdManager.currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        if (AppOpenAdManager.currentActivity == activity) {
            AppOpenAdManager.currentActivity = null
        }
    }
}
