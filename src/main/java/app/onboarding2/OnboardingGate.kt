/*
 * Decides whether onboarding is shown. A recorded previous app version skips it outright;
 * otherwise the stored settings flag decides. Completing clears that flag.
 */
package app.onboarding2

import app.settings.proto.SettingsController
import app.time2.UserInfoProvider
import app.time2.userExperienceSettings

class OnboardingGate(
    private val settingsController: SettingsController,
    private val userInfoProvider: UserInfoProvider
) : OnboardingController {

    override suspend fun shouldShowOnboarding(): Boolean {
        val userExperienceSettings = userInfoProvider.userExperienceSettings
        // Skip onboarding when a previous app version is recorded
        if (userExperienceSettings.preferences.getString("application.prev_version", null) != null) {
            return false
        }
        // Reads only the first settings value, so the answer reflects settings at the moment of
        // the call.
        return settingsController.getFirst().appState.shouldShowOnboarding
    }

    override suspend fun complete() {
        // Copies appState with only the flag cleared, leaving every other setting as it was.
        settingsController.update { it.copy(appState = it.appState.copy(shouldShowOnboarding = false)) }
    }
}
