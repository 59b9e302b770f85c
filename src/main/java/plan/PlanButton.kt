package plan

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Base of the paywall's plan buttons (PlanButtonHorizontal / PlanButtonVertical). Selecting a plan
 * runs a [StateAnimation] whose frames reach [onAnimationFrame] (fraction 0 = unselected look,
 * 1 = selected); the base draws nothing of its own.
 */
abstract class PlanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** One frame of the selection animation. */
    open fun onAnimationFrame(fraction: Float) {}

    /** Animates the selection fraction over the system's short animation time. */
    class StateAnimation(context: Context, private val onFrame: (Float) -> Unit) {
        private val animator = ValueAnimator().apply {
            duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            addUpdateListener { onFrame(it.animatedValue as Float) }
        }

        /** Runs from the current fraction to 1 (selected) or 0. */
        fun animateTo(selected: Boolean) {
            val from = (animator.animatedValue as? Float) ?: if (selected) 0f else 1f
            animator.cancel()
            animator.setFloatValues(from, if (selected) 1f else 0f)
            animator.start()
        }
    }
}
