package com.zenrolio.foundation.advertising.admob.appopen

import settings.SettingsStore

class AppOpenAdManagerSettings {
    private val settings = SettingsStore()

    fun notifyAppOpenShown() {
        // Read-increment-write of a persisted counter: value first, then key. It starts from the
        // stored value, so it also counts shows from earlier process runs.
        settings.putInt(settings.getInt(SETTING_COUNT_OF_APP_OPEN_SHOWN) + 1, SETTING_COUNT_OF_APP_OPEN_SHOWN)
    }

    fun getCountOfAppOpenShown(): Int {
        return settings.getInt(SETTING_COUNT_OF_APP_OPEN_SHOWN)
    }

    companion object {
        private const val SETTING_COUNT_OF_APP_OPEN_SHOWN = "app_open_shown_count"
    }
}
