/*
 * Tracks whether the app has any started activity by registering two ActivityCallback instances,
 * mode 0 for start and mode 1 for stop. Both mutate this object's list and flag, while consumers
 * see only the read-only foreground flow.
 */
package app.audio

import android.app.Activity
import android.app.Application
import app.pool.observeActivityLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ActivityTracker(application: Application) : ActivityObserver {

    val startedActivities = mutableListOf<Activity>()
    val foregroundState = MutableStateFlow(false)

    override val foreground = foregroundState.asStateFlow()

    init {
        application.observeActivityLifecycle(
            onStart = ActivityCallback(this, 0),
            onStop = ActivityCallback(this, 1)
        )
    }
}
