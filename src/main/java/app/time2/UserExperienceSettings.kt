package app.time2

import app.base.AppContext
import app.debugmenu.launchCounter
import app.preferences.PreferenceStore
import app.preferences.preferenceStore

/**
 * The foundation's record of the user's experience with the app, kept in the app store (the default
 * shared preferences): the previous app version under "application.prev_version" (absent on a
 * fresh install) and the experience level, the count of the app's launches.
 */
class UserExperienceSettings(private val context: AppContext) {
    val preferences: PreferenceStore = AppContext.preferenceStore()

    /** The same store under the name other callers read it by. */
    val storage: PreferenceStore get() = preferences

    fun experienceLevel(): Int = context.launchCounter?.getLaunchCount() ?: 0
}

val AppContext.userExperienceSettings: UserExperienceSettings
    get() = UserExperienceSettings(this)

/** The settings a UserInfoProvider answers from (UserExperienceProvider reads the same). */
val UserInfoProvider.userExperienceSettings: UserExperienceSettings
    get() = AppContext.get().userExperienceSettings
