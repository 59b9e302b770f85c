package app.rating2

import android.animation.ValueAnimator
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen

/**
 * Widens the rating card along with its height animation (AnimatorUpdateDispatcher kind 2): the
 * width goes from startWidth by delta as the animation advances, e.g. 300 and 120 give 360 at
 * fraction 0.5.
 */
class WidthUpdateListener(
    private val screen: EmpowerRatingScreen,
    private val startWidth: Int,
    private val delta: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val backgroundView = screen.backgroundView
        val layoutParams = backgroundView.layoutParams
        layoutParams.width = startWidth + (delta * animation.animatedFraction).toInt()
        backgroundView.layoutParams = layoutParams
    }
}
