package app.flags

import android.app.Activity

/** Opens the subscription screen for a placement (SubscriptionLauncher implements it). */
interface InAppController {
    fun showSubscription(activity: Activity, placement: String)
}
