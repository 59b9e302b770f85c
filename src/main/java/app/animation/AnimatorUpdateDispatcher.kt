/*
 * Applies each ValueAnimator frame to one of several targets, with the integer kind choosing which
 * branch runs. The target is stored as Any and cast inside the branch, so a kind that does not
 * match the target's real type throws ClassCastException on the first frame. The secondary
 * constructor fixes kind at 4. Any kind outside 0 to 5 falls through to setting a ViewGroup's
 * height.
 */
package app.animation

import P.X_2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.subscription.view.WinBackFeaturesCarousel
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.progressindicator.DeterminateDrawable
import com.google.android.material.shape.MaterialShapeDrawable

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable

import app.ui.util2.N_2

class AnimatorUpdateDispatcher(val target: Any, val kind: Int) :
   ValueAnimator.AnimatorUpdateListener {
   constructor(target: X_2, view: View) : this(target, 4)

   override fun onAnimationUpdate(animation: ValueAnimator) {
      when (kind) {
         0 ->
            (
               target as ClippableRoundedCornerLayout).updateCornerRadius(
               animation.animatedValue as Float
            )
         1 -> (target as DeterminateDrawable<*>).invalidateSelf()
         2 -> {
            // Resizes the background and fades out the rating content
            val screen = target as EmpowerRatingScreen
            val backgroundView = screen.backgroundView
            val layoutParams = backgroundView.layoutParams as ConstraintLayout.LayoutParams
            // -1 is ConstraintLayout's UNSET value, so this drops the top-to-bottom constraint and
            // lets the explicit height below decide the size.
            layoutParams.topToBottom = -1
            layoutParams.height = animation.animatedValue as Int
            // Assigning the params back is what makes the view lay out again with the new height.
            backgroundView.layoutParams = layoutParams

            for (view in arrayOf(
               *screen.starViews.toTypedArray(),
               screen.ratingImage,
               screen.titleView,
               screen.subtitleView,
               screen.continueButton,
               screen.contentView
            ))
               // Opacity falls from 1 to 0 as the animation runs, so at fraction 0.25 every listed
               // view has alpha 0.75.
               view.alpha = 1f - animation.animatedFraction

            // The safe cast skips the interpolation step when the background is not a
            // MaterialShapeDrawable.
            val background = screen.backgroundView.background as? MaterialShapeDrawable

            background?.setInterpolation(1f - animation.animatedFraction)
         }
         3 -> {
            val drawable = target as LottieDrawable
            var asyncUpdates = drawable.asyncUpdates
            // A null async setting is read as AUTOMATIC before the comparison.
            if (asyncUpdates == null) {
               asyncUpdates = AsyncUpdates.AUTOMATIC
            }
            if (asyncUpdates === AsyncUpdates.ENABLED)
               drawable.invalidateSelf()
            else
               drawable.invalidateSelf()
         }
         4 ->
            (((target as X_2).b as N_2).d.parent as View).invalidate()
         // Scrolls by the change since the last frame: with scrollOffset 100 and a new value of
         // 130 it calls scrollBy(30, 0), and storing 130 makes the next frame measure from there.
         5 -> {
            val carousel = target as WinBackFeaturesCarousel
            val newOffset = animation.animatedValue as Int
            val delta = newOffset - carousel.scrollOffset
            carousel.scrollOffset = newOffset
            carousel.scrollBy(delta, 0)
         }
         else -> {
            // Any other kind treats the target as a ViewGroup and animates its height in pixels.
            val view = target as ViewGroup
            val layoutParams2 = view.layoutParams as ViewGroup.LayoutParams
            layoutParams2.height = animation.animatedValue as Int
            view.layoutParams = layoutParams2
         }
      }
   }
}
