/*
 * Reacts to a Boolean activity result for a FeedbackActivity. A true result finishes the activity
 * for every action code, and action 0 also sends the result to Tracker.logEvent as the "purchased"
 * parameter.
 */
package adapter

import androidx.activity.result.ActivityResultCallback
import app.logging.AnalyticsEvent
import app.logging.EventParam
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import app.util3.Log2 as Tracker

class ActivityResultListener(
    val activity: FeedbackActivity,
    val action: Int,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val accepted = (result as Boolean)
        // Only action 0 logs the event; any other code only finishes on a true result.
        when (action) {
            0 -> {
                Tracker.logEvent(AnalyticsEvent("RatingOpenPurchaseScreen", EventParam("purchased", accepted)))
                if (accepted) {
                    activity.finish()
                }
            }
            else -> {
                if (accepted) {
                    activity.finish()
                }
            }
        }
    }
}
