package app.inhouse

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * How the app's own (in-house) ads behave: the subscription banner it shows, whether the in-house
 * ad waits for the lifecycle or a delay, and the view built for a placement (null: nothing to show).
 */
interface InHouseConfiguration {
    fun getSubscriptionBannerConfiguration(): SubscriptionBannerConfiguration

    fun postponeInHouseAdShowing(): Boolean

    fun shouldDelayBeforeLoading(): Boolean

    fun createView(activity: Activity, context: Context, parent: ViewGroup, darkTheme: Boolean): InHouseAdView?
}
