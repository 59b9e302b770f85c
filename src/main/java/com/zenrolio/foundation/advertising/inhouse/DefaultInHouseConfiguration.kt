package com.zenrolio.foundation.advertising.inhouse

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.inhouse.InHouseAdView
import app.inhouse.InHouseConfiguration

/**
 * In-house ads as the library sets them up: shown at once, no custom view (the ad unit builds its
 * banner). Apps override the subscription banner.
 */
abstract class DefaultInHouseConfiguration : InHouseConfiguration {
    override fun postponeInHouseAdShowing(): Boolean = false

    override fun shouldDelayBeforeLoading(): Boolean = false

    override fun createView(activity: Activity, context: Context, parent: ViewGroup, darkTheme: Boolean): InHouseAdView? =
        InHouseAdUnitView.request(activity, this, darkTheme)
}
