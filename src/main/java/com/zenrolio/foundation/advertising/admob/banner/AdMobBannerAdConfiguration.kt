/*
 * Describes an AdMob anchored adaptive banner and builds its view. The constructor settings go
 * unchanged to AdMobBannerAdView, with the refresh interval turned from seconds into a Duration.
 * getAdHeight asks the SDK for the adaptive banner size at the given width, so the reported height
 * matches the size the view itself requests.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import app.ads3.AdLifecycle
import app.ads3.BannerConfiguration
import com.google.android.gms.ads.AdSize
import dimension.DimensionUtils
import helpers.dimensionToPixels
import kotlin.time.Duration.Companion.seconds
import app.analytics.CommonUtils

public open class AdMobBannerAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    private val autoRefresh: Boolean = true,
    private val collapsiblePlacement: CollapsiblePlacement = CollapsiblePlacement.NONE,
    override val adRefreshIntervalSeconds: Long = 30L
) : BannerConfiguration {

    override fun createBannerAdView(
        activity: Activity,
        context: Context,
        adWidth: Int
    ): AdLifecycle {
        return AdMobBannerAdView(
            context = context,
            adUnitId = adUnitId,
            autoRefresh = autoRefresh,
            maxWidth = adWidth,
            collapsiblePlacement = collapsiblePlacement,
            adRefreshInterval = adRefreshIntervalSeconds.seconds
        )
    }

    /**
     * Converts the width with the system display metrics and rounds it before the SDK call, just
     * as AdMobBannerAdView does, then converts the returned height back.
     */
    override fun getAdHeight(context: Context, width: Int): Int = CommonUtils.dimensionToPixels(
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            DimensionUtils.roundToInt(dimensionToPixels(width, Resources.getSystem().displayMetrics))
        ).height.toFloat(),
        1
    )

    override fun getId(): String = adUnitId

    /**
     * Each value string is sent as the "collapsible" request extra, and NONE means no extra is
     * added.
     */
    enum class CollapsiblePlacement(val value: String) {
        NONE("none"),
        TOP("top"),
        BOTTOM("bottom")
    }
}
