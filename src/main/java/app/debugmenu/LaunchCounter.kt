package app.debugmenu

import app.base.AppContext
import app.prefs.DebugPreferences

/**
 * The foundation's app launch counter: "application.launchCount" in the app store (the default
 * shared preferences, where "application.prev_version" is kept too). The debug menu shows it and
 * can bump it; the application adds one per launch.
 */
class LaunchCounter(context: AppContext) {
    val storage = DebugPreferences(context)

    fun getLaunchCount(): Int = storage.getInt(0, KEY)

    /** The number of the current launch (the first launch is 1 once counted). */
    fun getLaunchNumber(): Int = getLaunchCount()

    /** Counts one more launch. */
    fun onLaunch() = storage.setInt(getLaunchCount() + 1, KEY)

    private companion object {
        const val KEY = "application.launchCount"
    }
}

/** The application's launch counter. */
val AppContext.launchCounter: LaunchCounter?
    get() = LaunchCounter(this)
