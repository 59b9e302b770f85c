/*
 * Reads the user's rating choice and whether the rating screen was shown from a preference store.
 * The choice is kept as an integer id and mapped back to a RatingChoice entry.
 */
package app.rating2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.base.AppContext
import app.preferences.PreferenceStore
import app.preferences.PreferenceStoreImpl
import app.preferences.preferenceStore

class RatingRepositoryImpl(
    preferencesName: String? = null
) : RatingRepository {
    /**
     * A null name uses the app's default store directly; otherwise PreferenceStoreImpl wraps that
     * store under the given name.
     */
    val preferences: PreferenceStore = preferencesName
        ?.let { PreferenceStoreImpl(AppContext.preferenceStore(), it) }
        ?: AppContext.preferenceStore()
    val remoteConfig: RemoteConfig = RemoteConfig.getInstance()

    override val userChoice: RatingChoice
        get() = preferences
            .getInt(0, "RATING_USER_CHOICE")
            .let { index ->
                // Unknown stored values fall back to NONE
                RatingChoice.entries.firstOrNull { it.id == index } ?: RatingChoice.NONE
            }

    /**
     * Reads false when the flag has never been written.
     */
    override val isRatingScreenDisplayed: Boolean
        get() = preferences.getBoolean("RATING_SCREEN_DISPLAYED", false)

    /** The stored choice under the name the rating screen reads it by. */
    val status: RatingChoice get() = userChoice

    companion object
}
