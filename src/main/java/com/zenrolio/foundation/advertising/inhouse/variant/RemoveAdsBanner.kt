/*
 * Takes its background colour from the subscription banner configuration, so both banners share a
 * colour; it has no icon, and its text is the fixed remove-ads string.
 */
package com.zenrolio.foundation.advertising.inhouse.variant

import android.app.Activity
import app.inhouse.InHouseConfiguration
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.interval.timer.R

/** The remove-ads banner; its click opens the one-time purchase screen. */
class RemoveAdsBanner(activity: Activity, inHouseConfiguration: InHouseConfiguration) : InHouseAdVariant(activity) {
    /**
     * Read once, when the banner is constructed.
     */
    private val configuration = inHouseConfiguration.getSubscriptionBannerConfiguration()

    override val eventName = "remove_ads"

    override fun text(): CharSequence = activity.getString(R.string.remove_ads)

    override fun backgroundColorId(): Int = configuration.colorId

    override fun onClick() {
        logClick()
        PurchaseActivity.start(activity, null)
    }
}
