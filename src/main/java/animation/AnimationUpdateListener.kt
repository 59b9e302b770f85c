package animation

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import app.survey.SurveyAnimator
import com.zenrolio.foundation.android.userinteraction.R

/**
 * Spring update listeners, by kind. Kind 2 (SurveyAnimator): the survey toolbar's shadow follows
 * the spring, flat at 0 and raised by the survey spacing at 1.
 */
class AnimationUpdateListener(private val target: Any, private val kind: Int) :
    DynamicAnimation.OnAnimationUpdateListener {

    override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
        val animator = target as SurveyAnimator
        animator.activity.findViewById<View>(R.id.toolbar)?.elevation = value * animator.spacing
    }
}
