package app.subscription.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.subscription3.Position
import plan.PlanButton

/**
 * The paywall's three plan buttons (VerticalPlansView: rows, SubscriptionHorizontalView: columns), as
 * SubscriptionViewSelector picks them; the price panel (PricesController) fills them.
 */
abstract class PlansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract val planButton1: PlanButton
    abstract val planButton2: PlanButton
    abstract val planButton3: PlanButton

    /** Each plan's promotion label (null: none). */
    abstract fun applyPromotions(promotion1: PromotionStyle?, promotion2: PromotionStyle?, promotion3: PromotionStyle?)

    /** Marks the button at [index] selected and the others not. */
    fun setSelectedPlanIndex(index: Position) {
        planButton1.isSelected = index == Position.FIRST
        planButton2.isSelected = index == Position.SECOND
        planButton3.isSelected = index == Position.THIRD
    }
}
