/*
 * Builds one spring animation over a float held in a Ref.FloatRef, read through FloatRefGetter and
 * written through DispatchFunction, with an update listener bound to this animator. The spring is
 * critically damped with stiffness 500 and is cancelled when the activity reaches ON_DESTROY.
 * Colors and spacing come from the activity's resources on first access.
 */
package app.survey

import com.zenrolio.interval.timer.R
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import animation.AnimationUpdateListener
import app.ui.layout.DispatchFunction
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import app.settings4.createSpringAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import mood.FloatRefGetter
import kotlin.jvm.internal.Ref

internal class SurveyAnimator(val activity: SurveyActivity) {
    /**
     * Lazy, so resources are read on first use instead of during construction.
     */
    val titleColor by lazy {
        ContextCompat.getColor(activity, R.color.survey_title)
    }

    val buttonColor by lazy {
        ContextCompat.getColor(activity, R.color.survey_button)
    }

    val spacing by lazy {
        activity.resources.getDimension(R.dimen.survey_spacing)
    }

    val springAnimation: SpringAnimation

    init {
        // Holds the animated value read and written by the spring.
        val value = Ref.FloatRef()
        val animation = createSpringAnimation(
            FloatRefGetter(value, 1),
            { DispatchFunction(value, 5)(it) }
        ).apply {
            addUpdateListener(AnimationUpdateListener(this@SurveyAnimator, 2))
            // Sets the smallest change the spring treats as visible, which decides when it counts
            // as settled.
            setMinimumVisibleChange(0.1f)
        }
        // getSpring() is null until a SpringForce is set, so one is attached before it is
        // configured.
        if (animation.spring == null) {
            animation.setSpring(SpringForce())
        }
        animation.spring.apply {
            // A ratio of 1 is critical damping, which settles without overshoot.
            setDampingRatio(1f)
            setStiffness(500f)
        }
        // Cancelling on destroy stops the spring from running against a finished activity.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animation.cancel()
        })
        springAnimation = animation
    }
}
