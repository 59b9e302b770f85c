package com.zenrolio.foundation.advertising.inhouse.appopen

import app.catalog.AppProduct

/** The apps that in-house app-open ads advertise. */
typealias CrossPromoAppOpenApp = AppProduct

/** The string id of the app's name. */
val CrossPromoAppOpenApp.appNameResId: Int get() = resId

/** The app's package name. */
val CrossPromoAppOpenApp.appId: String get() = packageName

/** String ids of the app's features; this build carries none for the promoted apps. */
val CrossPromoAppOpenApp.featuresList: List<Int>? get() = null

/** The build carries no priority per app, so every app is in the Medium group. */
val CrossPromoAppOpenApp.priority: AppOpenCrossPromoAppPriority get() = AppOpenCrossPromoAppPriority.Medium
