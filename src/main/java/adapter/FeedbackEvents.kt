package adapter

/** The feedback screen's EventBus events, by the names the listeners use. */
object FeedbackEvents {
    val sendFeedbackClick = feedbackui.SendFeedbackClick
}
