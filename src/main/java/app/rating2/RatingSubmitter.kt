package app.rating2

import android.app.Activity
import app.logging.AnalyticsEvent
import app.logging.EventParam
import app.util3.Log2
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Submits a rating at or above the store threshold (RatingClickListener mode 2): the choice is
 * stored as RATE_APP, the store opens with its time marked (EmpowerRatingScreen.logReturnAfterStore
 * logs the return), and the screen closes with RESULT_OK.
 */
class RatingSubmitter(
    private val screen: EmpowerRatingScreen,
    private val activity: Activity,
    private val savedRating: Int,
    private val rating: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = screen.ratingSettings.preferences
        preferences.putInt(RatingChoice.RATE_APP.id, "RATING_USER_CHOICE")
        Log2.logEvent(
            AnalyticsEvent(
                "RatingEmpowerStoreOpen",
                EventParam("rating", rating),
                EventParam("prev_rating", savedRating)
            )
        )
        preferences.putLong(System.currentTimeMillis(), "RATING_STORE_TIME_MARK")
        // A device without a store app keeps the rating; the screen still closes.
        runCatching { activity.startActivity(screen.config.storeIntent) }
        activity.setResult(Activity.RESULT_OK)
        screen.animateOutAndFinish()
    }
}
