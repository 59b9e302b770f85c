package rating

import app.base.AppContext
import app.rating2.RatingState
import app.debugmenu.launchCounter
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import java.util.concurrent.TimeUnit

/**
 * Decides whether the rating screen is shown now, from what the screen stored at its last show
 * (RATING_SHOW_COUNT, RATING_VALUE, RATING_SHOWN_LAUNCH_NUMBER, RATING_SHOWN_DATE, RATING_ATTEMPT)
 * and the config's algorithm: after a 5-star rating it comes back after sessionsAfter5Stars
 * launches and daysAfter5Stars days, after any other outcome after the 4-star pair. The first show
 * waits for the third launch when startOnThirdSession is set; showAlways shows it every time.
 */
class RatingEligibilityChecker(private val config: RatingConfig) {

    /** The result's attempt is the attempt number to store, or -1 to leave the stored one unchanged. */
    fun evaluate(): RatingState {
        if (config.showAlways) return RatingState(true, -1)
        val preferences = RatingSettings(config.storageName).preferences
        val launchNumber = AppContext.getInstance().launchCounter?.getLaunchNumber() ?: 0
        val showCount = preferences.getInt(0, "RATING_SHOW_COUNT")
        val attempt = preferences.getInt(0, "RATING_ATTEMPT") + 1
        if (showCount == 0) {
            val shouldShow = !config.startOnThirdSession || launchNumber >= 3
            return RatingState(shouldShow, if (shouldShow) attempt else -1)
        }
        val params = config.algorithmParams
        val fiveStars = preferences.getInt(0, "RATING_VALUE") == 5
        val sessionsAfter = if (fiveStars) params.sessionsAfter5Stars else params.sessionsAfter4Stars
        val daysAfter = if (fiveStars) params.daysAfter5Stars else params.daysAfter4Stars
        val sessions = launchNumber - preferences.getInt(0, "RATING_SHOWN_LAUNCH_NUMBER")
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - preferences.getLong(0L, "RATING_SHOWN_DATE"))
        val shouldShow = sessions >= sessionsAfter && days >= daysAfter
        return RatingState(shouldShow, if (shouldShow) attempt else -1)
    }
}
