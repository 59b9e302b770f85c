package com.zenrolio.foundation.advertising.inhouse.variant

import android.app.Activity
import app.prefs.GooglePlayStoreIntent
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp

/** The banner of another of the maker's apps; its click opens the app's store page. */
class CrossPromoBanner(activity: Activity, private val app: CrossPromoBannerApp) : InHouseAdVariant(activity) {
    override val eventName = "cross_promo"

    override fun text(): CharSequence = activity.getString(app.resId)

    override fun onClick() {
        logClick()
        val utm = listOf("utm_source" to activity.packageName, "utm_medium" to "banner", "utm_campaign" to "cross_promo")
        activity.startActivity(GooglePlayStoreIntent.buildIntent(activity, app.packageName, utm))
    }
}
