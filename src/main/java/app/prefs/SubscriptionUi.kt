/*
 * Subscription UI contract; implementers must supply isAvailable, while the banner and placement
 * calls default to doing nothing.
 */
package app.prefs

import android.app.Activity

interface SubscriptionUi {

    fun isAvailable(): Boolean

    fun showSubscriptionBanner(activity: Activity) {
    }

    fun onPlacementRequested(activity: Activity, placement: String) {
    }
}
