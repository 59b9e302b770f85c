package app.data

import app.settings.proto.SettingsController

/** The owner of a settings read that NotificationUpdateCoroutine's cases 2, 4 and last run: its stored settings. */
interface SettingsReader {
    val settingsRepository: SettingsController
}
