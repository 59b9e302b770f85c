/*
 * Every part of the banner comes from the configuration read once at construction. A click is
 * logged and then handed to the activity's in-app controller with the in_house_banner placement.
 */
package com.zenrolio.foundation.advertising.inhouse.variant

import android.app.Activity
import app.ads.AdsTimerActivity
import app.inhouse.InHouseConfiguration

/** The subscribe banner as the app configures it (icon, colour, text); its click opens the subscription screen. */
class SubscriptionBanner(activity: Activity, inHouseConfiguration: InHouseConfiguration) : InHouseAdVariant(activity) {
    private val configuration = inHouseConfiguration.getSubscriptionBannerConfiguration()

    override val eventName = "subscription"

    override fun text(): CharSequence = activity.getString(configuration.textId)

    override fun iconId(): Int = configuration.iconId

    override fun backgroundColorId(): Int = configuration.colorId

    override fun onClick() {
        // When the activity is not an AdsTimerActivity or has no controller, the click is only
        // logged and nothing opens.
        logClick()
        (activity as? AdsTimerActivity)?.inAppController?.showSubscription(activity, PLACEMENT)
    }

    companion object {
        const val PLACEMENT = "in_house_banner"
    }
}
