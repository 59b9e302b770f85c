package app.subscription.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlansHorizontalBinding
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonVertical
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PromoLabelVertical
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.text

/**
 * The plans side by side (missing from the tree; SubscriptionViewSelector names it): three vertical plan buttons,
 * each under its promo label (ViewPlansHorizontalBinding).
 */
class SubscriptionHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlansView(context, attrs, defStyleAttr) {

    private val binding: ViewPlansHorizontalBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_plans_horizontal, this, true)
        binding = ViewPlansHorizontalBinding.bind(this)
    }

    override val planButton1: PlanButtonVertical get() = binding.firstPlanButton
    override val planButton2: PlanButtonVertical get() = binding.secondPlanButton
    override val planButton3: PlanButtonVertical get() = binding.thirdPlanButton

    override fun applyPromotions(promotion1: PromotionStyle?, promotion2: PromotionStyle?, promotion3: PromotionStyle?) {
        show(binding.firstPromoLabel, promotion1)
        show(binding.secondPromoLabel, promotion2)
        show(binding.thirdPromoLabel, promotion3)
    }

    private fun show(label: PromoLabelVertical, promotion: PromotionStyle?) {
        label.isVisible = promotion != null
        label.text = promotion?.text(context)
    }
}
