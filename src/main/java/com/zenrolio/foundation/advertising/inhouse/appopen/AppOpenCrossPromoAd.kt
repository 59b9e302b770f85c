/*
 * Adapts the cross-promo screen to the AdPresenter contract. shouldShow defers to
 * AppOpenCrossPromoShowLogic. show picks an app, records the promotion and launches the activity
 * with this ad's remove-ads settings. The companion keeps a process-wide list of excluded apps.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import app.R
import android.app.Activity
import ads.appopen.AdPresenter

class AppOpenCrossPromoAd(
    private val showRemoveAds: Boolean = false,
    private val removeAdsText: Int = R.string.localization_upgrade,
) : AdPresenter {

    private val showLogic = AppOpenCrossPromoShowLogic()

    override fun shouldShow(): Boolean {
        return showLogic.shouldShow()
    }

    override fun show(activity: Activity, dismissListener: Runnable?): Boolean {
        val app = showLogic.selectAppToShow(activity)
        if (app != null) {
            // The promotion is recorded before the activity starts.
            showLogic.notifyAppWasPromoted(app)
            AppOpenCrossPromoActivity.show(
                activity,
                AppOpenCrossPromoConfig(
                    app = app,
                    showRemoveAds = showRemoveAds,
                    removeAdsText = removeAdsText,
                ),
                dismissListener,
            )
            return true
        }
        // Returns false when no app was selected, so no screen opens and the dismiss listener is
        // never called.
        return false
    }

    companion object {
        /**
         * Entries are only ever added, and duplicates are kept.
         */
        private val excludeApps = mutableListOf<CrossPromoAppOpenApp>()
        fun excludeApps(vararg apps: CrossPromoAppOpenApp) {
            excludeApps.addAll(apps)
        }

        fun isExcluded(app: CrossPromoAppOpenApp) = app in excludeApps
    }
}
