/*
 * Keeps a persisted count of shown app-open ads under one DebugPreferences key; notifyAppOpenShown
 * increments it and getCountOfAppOpenShown reads it, defaulting to 0.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import app.prefs.DebugPreferences

class AppOpenAdManagerSettings {
    private val settings = DebugPreferences()

    fun notifyAppOpenShown() {
        // Read-modify-write with a default of 0, so the first call stores 1.
        settings.setInt(settings.getInt(0, SETTING_COUNT_OF_APP_OPEN_SHOWN) + 1, SETTING_COUNT_OF_APP_OPEN_SHOWN)
    }

    fun getCountOfAppOpenShown(): Int {
        return settings.getInt(0, SETTING_COUNT_OF_APP_OPEN_SHOWN)
    }

    companion object {
        private const val SETTING_COUNT_OF_APP_OPEN_SHOWN = "app_open_shown_count"
    }
}
