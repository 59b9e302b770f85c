/*
 * Listens to one animation and, when it ends, starts a 140 ms decelerating animation that returns
 * firstStar's horizontal scale to 1. It then attaches a ClearAnimatingOnEndListener for secondStar
 * to that new animator.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView

internal class StarPopAnimatorListener(
    private val firstStar: StarView,
    private val secondStar: StarView
) : Animator.AnimatorListener {
    /**
     * Only onAnimationEnd acts, and Android calls it after a cancel too, so the pop-back starts
     * either way.
     */
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        ObjectAnimator.ofFloat(firstStar, View.SCALE_X, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 140L
            start()
        }.addListener(
            ClearAnimatingOnEndListener(secondStar)
        )
    }
}
