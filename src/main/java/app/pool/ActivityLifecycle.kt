/*
 * Registers one callback object on the application that forwards each activity's start and stop to
 * the two lambdas. The object is not returned, so it cannot be unregistered and stays for the
 * application's lifetime.
 */
package app.pool

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Calls onStart and onStop as activities of this application start and stop. */
fun Application.observeActivityLifecycle(onStart: (Activity) -> Unit, onStop: (Activity) -> Unit) {
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) = onStart(activity)

        override fun onActivityStopped(activity: Activity) = onStop(activity)

        // The other lifecycle callbacks are required by the interface and do nothing.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit
    })
}
