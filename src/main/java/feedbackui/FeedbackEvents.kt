package feedbackui

/** Posted on the EventBus when the feedback screen is first shown. */
object StageShown

/** Posted on the EventBus when the feedback screen finishes. */
object FeedbackFinished

/** Posted on the EventBus when the user backs out of the first feedback stage. */
object FeedbackDismissed

/** Posted on the EventBus when the user sends the feedback report. */
object SendFeedbackClick
