/*
 * Decides whether the what's-new screen is offered: only while at most one activity start has
 * happened in this process, the stored changelog version is below the offered one, and the user
 * has a legacy version.
 */
package app.whatsnew

import android.app.Application
import app.settings.proto.SettingsController
import app.time2.UserInfoProvider
import app.pool.observeActivityLifecycle
import javax.inject.Inject

class ChangelogController @Inject constructor(
    private val settingsController: SettingsController,
    private val userInfoProvider: UserInfoProvider,
    application: Application
) : ChangelogControllerContract {

    private var launchCount = 0

    init {
        application.observeActivityLifecycle(onStart = {
            launchCount++
        }, onStop = {})
    }

    override suspend fun shouldShowChangelog(): Boolean {
        // Any second activity start, from any activity, ends the offer for the rest of the
        // process.
        if (launchCount > 1) return false
        val settings = settingsController.currentSettings()
        if (settings.appState.changelogVersion >= "1.2.0") return false
        return userInfoProvider.hasLegacyVersion
    }
}
