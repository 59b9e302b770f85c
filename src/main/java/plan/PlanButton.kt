package plan

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

/**
 * Base of the paywall's plan buttons (PlanButtonHorizontal / PlanButtonVertical). Selecting a plan
 * runs a [StateAnimation] whose frames reach [onAnimationFrame] (fraction 0 = unselected look,
 * 1 = selected). The base shows the plan's period ([period]) and, while the plan loads, the
 * [progress] indicator in place of the [primaryView].
 */
abstract class PlanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract val period: TextView
    abstract val progress: View
    abstract val primaryView: View

    /** Called by the subclasses once their layout is inflated: starts in the loading look. */
    protected fun setupViews() {
        progress.isVisible = true
        primaryView.isInvisible = true
        isClickable = true
    }

    /** The plan's texts: its period header; the progress shows while it loads. */
    open fun setData(uiModel: PlanUiModel) {
        period.text = uiModel.headerText
        progress.isVisible = uiModel.isLoading
        primaryView.isInvisible = uiModel.isLoading
    }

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
