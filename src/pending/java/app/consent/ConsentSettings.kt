package app.consent

import app.core.AppContext
import app.prefs.DebugPreferences
import app.settings.UserExperienceSettings
import app.storage.PreferenceStore

class ConsentSettings(
    val settings: PreferenceStore = DebugPreferences(),
    userExperienceSettings: UserExperienceSettings = AppContext.getInstance().userExperienceSettings,
) {
    /**
     * Read on every call. The result is sent as the "type" parameter of every consent analytics
     * event.
     */
    fun getConsentRepeatCount(): Int = settings.getInt(1, "consent_repeat_count")
}
