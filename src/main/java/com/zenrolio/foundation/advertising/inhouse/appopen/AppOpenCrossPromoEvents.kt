/*
 * Builds the analytics events for the app-open cross-promo screen. The show, button-click and
 * close events each report the promoted app's name and which layout was shown, while the two
 * remove-ads events carry no parameters. Each method only builds and returns an AnalyticsEvent.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import android.content.Context
import app.logging.AnalyticsEvent
import app.logging.EventParam
import localization.EnglishStrings

internal object AppOpenCrossPromoEvents {

    fun show(context: Context, app: CrossPromoAppOpenApp, isRemoveAdsVisible: Boolean) =
        AnalyticsEvent(
            name = "CrossPromoAppOpenShow",
            EventParam("app", appName(app, context)),
            EventParam("result", isRemoveAdsVisible.toResultString()),
        )

    fun click(context: Context, app: CrossPromoAppOpenApp, isRemoveAdsVisible: Boolean) =
        AnalyticsEvent(
            name = "CrossPromoAppOpenClickButton",
            EventParam("app", appName(app, context)),
            EventParam("result", isRemoveAdsVisible.toResultString()),
        )

    fun close(context: Context, app: CrossPromoAppOpenApp, isRemoveAdsVisible: Boolean) =
        AnalyticsEvent(
            name = "CrossPromoAppOpenClickClose",
            EventParam("app", appName(app, context)),
            EventParam("result", isRemoveAdsVisible.toResultString()),
        )

    fun removeAdsShow() =
        AnalyticsEvent(name = "CrossPromoAppOpenRemoveShow")

    fun removeAdsClick() =
        AnalyticsEvent(name = "CrossPromoAppOpenRemoveAdClick")

    /**
     * Turns the remove-ads flag into the "result" parameter: true gives "removeAds" and false
     * gives "standard".
     */
    private fun Boolean.toResultString() =
        if (this) "removeAds" else "standard"

    /**
     * The name comes from the app's string resource through EnglishStrings, which is why every
     * event with an app parameter needs a Context.
     */
    private fun appName(app: CrossPromoAppOpenApp, context: Context) =
        EnglishStrings.getInstance().getEnglishResourceString(context, app.appNameResId)
}
