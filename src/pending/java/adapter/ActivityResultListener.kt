package adapter

import activityresult.ResultListener
import analytics.AnalyticsEvent
import analytics.EventParam
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import tracking.Tracker

class ActivityResultListener(
    val activity: FeedbackActivity,
    val action: Int,
) : ResultListener {
    override fun onActivityResult(result: Any?) {
        // The result must be a Boolean; any other value, or null, makes the cast throw.
        val accepted = (result as Boolean)
        when (action) {
            // Only action 0 logs the purchase-screen outcome; both branches close the activity
            // once accepted.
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
