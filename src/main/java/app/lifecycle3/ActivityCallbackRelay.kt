/*
 * Adapts Application.ActivityLifecycleCallbacks to seven plain lambdas, so a caller can handle
 * activity lifecycle events without subclassing. Each override passes its arguments unchanged to
 * the matching function.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityCallbackRelay(
    val onCreatedCallback: (Activity, Bundle?) -> Unit,
    val onStartedCallback: (Activity) -> Unit,
    val onResumedCallback: (Activity) -> Unit,
    val onPausedCallback: (Activity) -> Unit,
    val onStoppedCallback: (Activity) -> Unit,
    val onSaveInstanceStateCallback: (Activity, Bundle) -> Unit,
    val onDestroyedCallback: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * The bundle is null on a fresh creation and non-null when the activity is being recreated
     * from saved state.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        onCreatedCallback(activity, bundle)
    }

    override fun onActivityDestroyed(activity: Activity) {
        onDestroyedCallback(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        onPausedCallback(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onResumedCallback(activity)
    }

    /**
     * outState is the bundle the activity is about to save, so the callback can add entries that
     * survive recreation.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        onSaveInstanceStateCallback(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        onStartedCallback(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        onStoppedCallback(activity)
    }
}
