/*
 * Updates FeedbackActivity's action button from fragment callbacks, chosen by the action code.
 * Code 0 takes a Boolean: true makes the button a send-report button (click code 1), and false
 * makes it a finish button (click code 2). Any other code takes the typed text, stores it as
 * selectedText and enables the button only when that text is not blank.
 */
package adapter

import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity

class FeedbackStateHandler(
    val activity: FeedbackActivity,
    val action: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                val isStage = param as Boolean
                if (isStage) {
                    activity.binding.actionButton.text = activity.getString(R.string.rating_feedback_button_send_report)
                    activity.binding.actionButton.setOnClickListener(FeedbackClickListener(activity, 1))
                } else {
                    activity.binding.actionButton.text = activity.getString(R.string.rating_button_finish)
                    activity.binding.actionButton.setOnClickListener(FeedbackClickListener(activity, 2))
                }
            }
            else -> {
                val message = param as String
                activity.selectedText = message
                activity.binding.actionButton.isEnabled = !message.isBlank()
            }
        }
    }
}
