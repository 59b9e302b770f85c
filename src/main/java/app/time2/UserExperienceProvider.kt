package app.time2

import android.content.Context
import app.base.AppContext

internal class UserExperienceProvider(
    private val context: Context,
) : UserInfoProvider {

    override val hasLegacyVersion: Boolean get() {
        val userExperience = AppContext.get().userExperienceSettings
        // Each part is padded to four digits before the text comparison, so "1.10.0" sorts after
        // "1.2.0". No stored version gives false.
        return userExperience.preferences
            .getString("application.prev_version", null)?.split('.')?.joinToString(".") { it.padStart(4, '0') }
            ?.compareTo("0001.0002.0000")
            ?.let { version ->
                version < 0
            } ?: false
    }

    override fun getExperienceLevel(): Int {
        val userExperience = AppContext.get().userExperienceSettings
        return userExperience.experienceLevel()
    }
}
