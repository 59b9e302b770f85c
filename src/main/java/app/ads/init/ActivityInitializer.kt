package app.ads.init

import android.app.Activity

/**
 * One step of ad-provider start-up, run with the first activity (suspending until it is done), or
 * told that it was cancelled.
 */
interface ActivityInitializer {
    suspend fun initialize(activity: Activity)

    fun onCanceled()
}
