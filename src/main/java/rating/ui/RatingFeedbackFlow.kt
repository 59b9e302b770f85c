/*
 * Runs one of two suspending actions on target. When caseId is 0, it scrolls a LazyListState to
 * item source. Otherwise it moves an EmpowerRatingScreen on to feedback. First it records the
 * choice and logs an event. Then it grows the screen's background view to the full content size
 * and waits for that animation to end. Finally it starts FeedbackActivity with a config built from
 * the application's defaults and the screen's own settings, and closes the rating screen without a
 * transition.
 */
package rating.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.logging.AnalyticsEvent
import app.logging.EventParam
import app.animation.AnimatorUpdateDispatcher
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.app.ActivityCompat as ViewLookup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as SmoothInterpolator
import app.rating2.AnimatorCanceller
import app.rating2.ResumeOnEndListener
import app.rating2.WidthUpdateListener
import app.util3.Log2
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.interval.timer.TimerApplication
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Source is read as the list index on the scroll path and as the logged rating on the rating path.
 */
class RatingFeedbackFlow(
    private val target: Any?,
    private val source: Int,
    private val caseId: Int
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(receiver: Any?) {
        // Only the scroll path receives the receiver, and the rating path ignores it.
        if (caseId == 0) runProgress(receiver)
        else runRating(target as EmpowerRatingScreen)
    }

    // The list's own animated scroll to item source (it jumps close first when the item is more
    // than 100 items away, the 100 of the compiled form; the receiver is its scroll scope).
    private suspend fun runProgress(flag: Any?) {
        val provider = target as LazyListState
        provider.animateScrollToItem(source)
    }

    private suspend fun runRating(activity: EmpowerRatingScreen) {
        val prefs = activity.ratingSettings
        // The choice is written before the animation suspends, so it is kept even if the coroutine
        // is cancelled partway through.
        prefs.preferences.putInt(2, "RATING_USER_CHOICE")
        Log2.logEvent(AnalyticsEvent("RatingEmpowerSelectIssueShow", EventParam("rating", source)))
        val startHeight = activity.backgroundView.height
        val decorView = ViewLookup.requireViewById<ViewGroup>(activity, android.R.id.content)
        val contentView = decorView.getChildAt(0)
        // The animation target is the size of the first child of android.R.id.content, that is,
        // the activity's whole content area.
        val targetHeight = contentView.height
        val animator = ValueAnimator.ofInt(startHeight, targetHeight)
        animator.interpolator = SmoothInterpolator()
        animator.addUpdateListener(AnimatorUpdateDispatcher(activity, 2))
        val prevWidth = activity.backgroundView.width
        val decorView2 = ViewLookup.requireViewById<ViewGroup>(activity, android.R.id.content)
        val contentView2 = decorView2.getChildAt(0)
        val targetWidth = contentView2.width
        // The width listener gets the start width and the difference, not the end width; for
        // example, 600 growing to 1080 passes 600 and 480.
        animator.addUpdateListener(WidthUpdateListener(activity, prevWidth, targetWidth - prevWidth))
        // The continue button stays disabled from here on, so it cannot be pressed again while the
        // animation runs.
        activity.continueButton.isEnabled = false
        animator.start()
        // The coroutine suspends until the animator ends, and cancelling the coroutine cancels the
        // animator.
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { AnimatorCanceller(animator).invoke(it) }
            animator.addListener(ResumeOnEndListener(continuation))
        }
        val ratingConfig = activity.config
        // The email parameters are copied before the current rating is appended, so the screen's
        // own list is left unchanged.
        val emailParams = ratingConfig.emailParams.toMutableList()
        emailParams.add(activity.currentRating.toString())
        val baseConfig = (activity.application as TimerApplication).createFeedbackConfig()
        val config = FeedbackConfig(
            baseConfig.stages,
            baseConfig.appEmail,
            baseConfig.theme,
            ratingConfig.isDarkTheme,
            emailParams,
            activity.currentRating,
            ratingConfig.purchaseInput,
            baseConfig.isSingleFeedbackStage,
            ratingConfig.isVibrationEnabled,
            ratingConfig.isSoundEnabled,
            ratingConfig.openEmailDirectly,
            true,
            baseConfig.forcePortraitOrientation
        )
        FeedbackActivity.start(activity, config)
        // A zero transition and finish make the feedback screen replace this one without animation
        // and remove the rating screen from the back stack.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
