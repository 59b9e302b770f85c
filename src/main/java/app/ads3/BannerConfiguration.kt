package app.ads3

import android.app.Activity
import android.content.Context

/** A banner ad source: builds the banner view for a width and says how tall it will be. */
interface BannerConfiguration {
    val adRefreshIntervalSeconds: Long

    fun createBannerAdView(activity: Activity, context: Context, adWidth: Int): AdLifecycle

    fun getAdHeight(context: Context, width: Int): Int

    fun getId(): String
}
