package com.zenrolio.foundation.advertising.inhouse

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.inhouse.InHouseConfiguration

/**
 * Picks the in-house banner: each pick takes the next of subscribe, remove ads and cross-promo in turn (the count
 * is kept across sessions). Cross-promo shows an app that is neither excluded, this app, nor installed; with none
 * left the turn goes on to the next banner.
 */
class CrossPromoBannerShowLogic(private val activity: Activity, private val inHouseConfiguration: InHouseConfiguration) {

    fun selectBannerToShow(): BannerToShow? {
        val preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val count = preferences.getInt(KEY_COUNT, 0)
        preferences.edit().putInt(KEY_COUNT, count + 1).apply()
        for (turn in 0 until 3) {
            when ((count + turn) % 3) {
                0 -> return BannerToShow.Subscribe
                1 -> return BannerToShow.Purchase
                else -> selectAppToPromote()?.let { return BannerToShow.Promote(it) }
            }
        }
        return null
    }

    private fun selectAppToPromote(): CrossPromoBannerApp? =
        CrossPromoBannerApp.entries
            .filterNot { InHouseAdProvider.isExcluded(it) || it.packageName == activity.packageName }
            .filterNot { isInstalled(it.packageName) }
            .randomOrNull()

    private fun isInstalled(packageName: String): Boolean = try {
        activity.packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private companion object {
        const val PREFERENCES = "in_house_banner"
        const val KEY_COUNT = "banner_count"
    }
}
