package com.zenrolio.foundation.advertising.inhouse

import android.app.Activity
import android.view.View
import app.inhouse.InHouseAdView
import app.inhouse.InHouseConfiguration

/** A banner container's in-house ad: the in-house unit's view once its request was answered with a banner. */
class InHouseAdUnitView private constructor(val adUnit: InHouseAdUnit, override var darkTheme: Boolean) : InHouseAdView {
    override val view: View get() = adUnit.adUnitView

    companion object {
        /** Requests an in-house banner; null when there is nothing to promote. */
        fun request(activity: Activity, configuration: InHouseConfiguration, darkTheme: Boolean): InHouseAdUnitView? {
            val adUnit = InHouseAdUnit.create(activity, configuration) as InHouseAdUnit
            adUnit.requestAd()
            return if (adUnit.adVariant != null) InHouseAdUnitView(adUnit, darkTheme) else null
        }
    }
}
