package feedbackui

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig

/** Implemented by the application: the feedback screen asks it for its configuration. */
interface FeedbackConfigProvider {
    fun createFeedbackConfig(): FeedbackConfig
}
