/*
 * On each process-level start, asks AppOpenAdManager to show an ad, but only when the tracked
 * current activity is an AppOpenActivity.
 */
package ads.appopen

import activity.AppOpenActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class AppOpenLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val currentActivity = AppOpenAdManager.currentActivity
        if (currentActivity !is AppOpenActivity) return
        AppOpenAdManager.showIfAvailable(currentActivity)
    }
}
