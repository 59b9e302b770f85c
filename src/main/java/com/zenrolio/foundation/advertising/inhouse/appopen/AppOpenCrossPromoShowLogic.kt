/*
 * Decides when the app-open cross-promo may appear and which uninstalled app it advertises,
 * keeping its state in DebugPreferences. shouldShow checks the launch count and how many app-open
 * ads have been shown since the last promo. notifyAppWasPromoted must be called after a promo is
 * shown, so that this gap resets and the app's promoted flag is set. selectAppToShow picks at
 * random from High priority apps first, then from Medium or Low apps depending on a stored group
 * that flips once both tiers run out.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import ads.appopen.AppOpenAdManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.Context
import app.base.AppContext
import app.catalog.LanguageCheck
import app.debugmenu.launchCounter
import app.prefs.DebugPreferences

internal class AppOpenCrossPromoShowLogic {

    fun shouldShow(): Boolean {
        val currentSessionsNumber = AppContext.getInstance().launchCounter?.getLaunchCount() ?: 0
        val enoughSessionsNumber = currentSessionsNumber >= MIN_SESSIONS_NUMBER
        if (!enoughSessionsNumber) return false

        val debugSettings = AppOpenAdManager.debugSettings
        // A count of zero means no app-open ad has been counted yet, so the promo never appears
        // before the first one.
        val currentAppLaunchCounter = debugSettings.preferences.getInt(0, "app_open_shown_count")
        val enoughLaunchNumber = currentAppLaunchCounter != 0
        if (!enoughLaunchNumber) return false

        // This literal key must stay equal to SETTINGS_LAST_APP_OPEN_SHOW_COUNTER, which
        // notifyAppWasPromoted writes. Example: with 5 stored, a current count of 6 gives a gap of
        // 1 and blocks the promo, while 7 gives a gap of 2 and passes; a stored 0 skips the check.
        val appOpenShownCountAtLastCrossPromoShow = settings.getInt(0, "last_app_open_show_counter")
        val enoughLaunchFromLastAppOpen =
            if (appOpenShownCountAtLastCrossPromoShow > 0) {
                (debugSettings.preferences.getInt(0, "app_open_shown_count") - appOpenShownCountAtLastCrossPromoShow) >= MIN_APP_OPEN_SHOW_THRESHOLD
            } else true

        return enoughLaunchFromLastAppOpen
    }

    fun notifyAppWasPromoted(app: CrossPromoAppOpenApp) {
        settings.setInt(AppOpenAdManager.debugSettings.preferences.getInt(0, "app_open_shown_count"), SETTINGS_LAST_APP_OPEN_SHOW_COUNTER)
        settings.setBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + app.appId, true)
    }

    fun selectAppToShow(context: Context): CrossPromoAppOpenApp? {
        return CrossPromoAppOpenApp.entries
            .filterNot { app -> AppOpenCrossPromoAd.isExcluded(app) }
            // Keep only apps that are not installed on the device
            .filter { app ->
                val info: ApplicationInfo? = try {
                    // This call throws NameNotFoundException when the package is absent, and that
                    // is the case the filter keeps.
                    context.packageManager.getApplicationInfo(app.appId, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                info == null
            }
            .filter { app -> LanguageCheck.isTranslated(context, app.appNameResId) }
            .filter {
                val featuresList = it.featuresList
                // Apps without a features list pass; otherwise every feature string must also be
                // translated.
                featuresList.isNullOrEmpty() || featuresList.all { resId -> LanguageCheck.isTranslated(context, resId) }
            }
            .let { apps ->
                if (apps.isEmpty()) return null
                selectRandomAppToPromote(apps, AppOpenCrossPromoAppPriority.High)
                    ?: selectRandomAppToPromote(apps, getNextPriorityGroup())
                    ?: run {
                        clearAllAppWasPromoted()
                        // This return leaves selectAppToShow itself, because let and run are
                        // inline.
                        return null
                    }
            }
    }

    private fun selectRandomAppToPromote(apps: List<CrossPromoAppOpenApp>, priority: AppOpenCrossPromoAppPriority) =
        apps
            .filter { it.priority == priority }
            .filterNot(::appWasPromoted)
            .randomOrNull()

    private fun appWasPromoted(app: CrossPromoAppOpenApp) =
        settings.getBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + app.appId, false)

    // Switches the priority group and resets the promoted flags of all apps
    private fun clearAllAppWasPromoted() {
        if (settings.getInt(0, SETTING_PRIORITY_GROUP) == 0) {
            settings.setInt(1, SETTING_PRIORITY_GROUP)
        } else {
            settings.setInt(0, SETTING_PRIORITY_GROUP)
        }
        CrossPromoAppOpenApp.entries.forEach { app ->
            settings.remove(SETTING_APP_WAS_PROMOTED_PREFIX + app.appId)
        }
    }

    private fun getNextPriorityGroup(): AppOpenCrossPromoAppPriority {
        return if (settings.getInt(0, SETTING_PRIORITY_GROUP) == 0) {
            AppOpenCrossPromoAppPriority.Medium
        } else {
            AppOpenCrossPromoAppPriority.Low
        }
    }

    private val settings = DebugPreferences()

    companion object {
        private const val MIN_APP_OPEN_SHOW_THRESHOLD = 2
        private const val SETTINGS_LAST_APP_OPEN_SHOW_COUNTER = "last_app_open_show_counter"
        private const val SETTING_APP_WAS_PROMOTED_PREFIX = "app_open_promoted_"
        private const val SETTING_PRIORITY_GROUP = "app_open_priority_group"
        private const val MIN_SESSIONS_NUMBER = 4
    }
}
