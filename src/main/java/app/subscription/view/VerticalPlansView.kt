/*
 * Lays out three horizontal plan buttons from the vertical plans layout and hands each one its
 * promotion style. The constructor inflates the layout into this view. The binding and the buttons
 * are read only on first access, which comes after inflation has attached the children.
 * applyPromotions sends the first, second and third promotion to the first, second and third
 * button in that order, and passes a null promotion through unchanged.
 */
package app.subscription.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import viewbinding.viewBinding
import app.util2.AppUtils
import app.viewbinding3.ViewBindingFactory
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlansVerticalBinding
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonHorizontal

class VerticalPlansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlansView(context, attrs, defStyleAttr) {

    private val bindingDelegate = viewBinding { ViewBindingFactory(ViewPlansVerticalBinding::class.java).createBinding(this) }
    private val binding by bindingDelegate

    override val planButton1: PlanButtonHorizontal by AppUtils.lazyNone { binding.planButton1 }
    override val planButton2: PlanButtonHorizontal by AppUtils.lazyNone { binding.planButton2 }
    override val planButton3: PlanButtonHorizontal by AppUtils.lazyNone { binding.planButton3 }

    init {
        // Inflating with attachToRoot set to true makes this view the parent of the layout's
        // children. The binding above can find the buttons only after this has run.
        checkNotNull(LayoutInflater.from(this.context).inflate(R.layout.view_plans_vertical, this, true))
    }

    override fun applyPromotions(promotion1: PromotionStyle?, promotion2: PromotionStyle?, promotion3: PromotionStyle?) {
        planButton1.setPromotionData(promotion1)
        planButton2.setPromotionData(promotion2)
        planButton3.setPromotionData(promotion3)
    }
}

// The binding's buttons under the names this view uses.
private val ViewPlansVerticalBinding.planButton1 get() = firstPlanButton
private val ViewPlansVerticalBinding.planButton2 get() = secondPlanButton
private val ViewPlansVerticalBinding.planButton3 get() = thirdPlanButton
