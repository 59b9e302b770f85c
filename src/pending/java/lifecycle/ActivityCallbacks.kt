/*
 * Lifecycle callbacks that run one of two behaviours, chosen by the constructor used. The
 * activity-and-logger constructor makes a one-shot listener. It removes itself on the first
 * activity creation and, when the debug menu is enabled, runs a startup task against that
 * activity's window. The string constructor keeps a list of started activities. With it, a session
 * still marked active for the same version is reported as a crash event on the next start.
 */
package lifecycle

import android.app.Activity
import android.os.Bundle
import android.view.Window
import B5.DebugMenu
import I5.DebugPreferences
import J6.AnalyticsHolder
import M4.ActivityLifecycleCallbacksAdapter
import T9.UserInteractionBaseActivity
import app.notifications.StartupTask
import h5.AnalyticsEvent
import app.startup2.StartupTimeLogger
import app.util3.AppSession

class ActivityCallbacks : ActivityLifecycleCallbacksAdapter {
    /**
     * Mode tag: 0 for the startup timing path, 1 for the session tracking path. Every callback
     * switches on it and hands any other case to the adapter.
     */
    private val type : Int

    private val target : Any
    private val data : Any

    private constructor(type: Int, target: Any, data: Any) {
        this.type = type
        this.target = target
        this.data = data
    }

    constructor(target: UserInteractionBaseActivity, data: StartupTimeLogger) : this(0, target, data)

    /**
     * Here the target is a fresh list of the activities currently started, and data is the version
     * string compared against the stored one.
     */
    constructor(data: String) : this(1, ArrayList<Any>(), data)

    @Suppress("UNCHECKED_CAST")
    private fun <T> cast(): T = target as T

    @Suppress("UNCHECKED_CAST")
    private fun <T> castData(): T = data as T


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (type) {
            0 -> {
                val activityLifecycleCallbacks = cast<UserInteractionBaseActivity>()
                // Unregistering first makes this block run at most once, for the first activity
                // created after registration.
                activityLifecycleCallbacks.unregisterActivityLifecycleCallbacks(this)
                if (DebugMenu.isEnabled()) {
                    val w: Window = activity.window
                    val startupTimeLogger = castData<StartupTimeLogger>()
                    val k1 = StartupTask(this, w, startupTimeLogger, 2)
                    if (w.peekDecorView() != null) {
                        k1.run()
                    } else {
                        // The decor view is not there yet, so run the task once the window content is set
                        val callback = FeatureType(w.callback)
                        w.callback = callback
                        callback.runOnContentChanged(k1)
                    }
                }
            }
            1 -> return super.onActivityCreated(activity, bundle)
            else -> return super.onActivityCreated(activity, bundle)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (type) {
            1 -> {
                val v = castData<String>()
                val activities = cast<MutableList<Any>>()
                // An empty list means this is the first activity to start in the session, so the
                // stored flag still reflects how the last session ended. Example: the process dies
                // with one activity started, leaving session_active true. The next start with the
                // same version code reports CrashDetected, while a different version code does
                // not.
                if (activities.isEmpty()) {
                    val prefs = AppSession.prefs
                    // A session still marked active for the same version means the previous run did not stop cleanly
                    if (prefs.getBoolean("session_active", false) && v == prefs.getString("version_code", null)) {
                        AnalyticsHolder.instance().tracker().track(AnalyticsEvent("CrashDetected"))
                    }
                    prefs.putBoolean("session_active", true)
                    prefs.putString("version_code", v)
                }
                activities.add(activity)
            }
            0 -> return super.onActivityStarted(activity)
            else -> return super.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (type) {
            1 -> {
                val activities = cast<MutableList<Any>>()
                activities.remove(activity)
                // When the last started activity stops, the session is marked inactive. commit
                // writes synchronously, so the cleared flag is stored before this call returns.
                if (activities.isEmpty()) {
                    DebugPreferences.sharedPreferences().edit().putBoolean("session_active", false).commit()
                }
            }
            0 -> return super.onActivityStopped(activity)
            else -> return super.onActivityStopped(activity)
        }
    }
}
