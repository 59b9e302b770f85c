package app.time2

import android.content.Context
import app.base.AppContext

internal class UserExperienceProvider(
    private val context: Context,
) : UserInfoProvider {

    override val hasLegacyVersion: Boolean get() {
        val userExperience = AppContext.get().userExperienceSettings
        // Plain string comparison, not numeric: "1.10.0" sorts before "1.2.0". No stored version
        // gives false.
        return userExperience.preferences
            .getString("application.prev_version", null)?.compareTo("1.2.0")
            ?.let { version ->
                version < 0
            } ?: false
    }

    override fun getExperienceLevel(): Int {
        val userExperience = AppContext.get().userExperienceSettings
        return userExperience.experienceLevel()
    }
}
