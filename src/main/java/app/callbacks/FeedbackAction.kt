package app.callbacks

import app.ui.providers.HapticPerformer

/**
 * A click that first plays the haptic [feedback] (a long-press buzz, when vibration is on), then runs
 * [onClick] (ProTag's click, kind 26, the only kind built).
 */
class FeedbackAction(
    private val feedback: HapticPerformer,
    private val onClick: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        feedback.performHapticFeedback()
        onClick()
    }
}
