package com.zenrolio.foundation.advertising.inhouse

import app.catalog.AppProduct

/** The apps that in-house cross-promo banners advertise. */
typealias CrossPromoBannerApp = AppProduct

/** In-house banner ads: the apps the host excludes from cross-promotion. */
object InHouseAdProvider {
    private val excludedApps = mutableSetOf<CrossPromoBannerApp>()

    fun excludeApp(vararg apps: CrossPromoBannerApp) {
        excludedApps.addAll(apps)
    }

    fun isExcluded(app: CrossPromoBannerApp): Boolean = app in excludedApps
}
