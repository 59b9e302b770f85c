/*
 * Keeps an ActivityTracker's list and foreground flag in step with the lifecycle. A started
 * activity is added and turns the flag on. A stopped one is removed, and the flag turns off only
 * once the list is empty.
 */
package app.audio

import android.app.Activity

// Mode 0 handles an activity being started, any other mode an activity being stopped.
class ActivityCallback(
    private val tracker: ActivityTracker,
    private val mode: Int
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when (mode) {
            0 -> {
                tracker.startedActivities.add(activity)
                // The check skips rewriting a flag that is already true.
                if (!tracker.foregroundState.value) {
                    tracker.foregroundState.value = true
                }
            }

            else -> {
                val activities = tracker.startedActivities
                activities.remove(activity)
                // A stop caused by a configuration change leaves the flag true even if the list is
                // now empty, so the recreated activity does not flip it off and back on.
                if (!activity.isChangingConfigurations && activities.isEmpty()) {
                    tracker.foregroundState.value = false
                }
            }
        }
    }
}
