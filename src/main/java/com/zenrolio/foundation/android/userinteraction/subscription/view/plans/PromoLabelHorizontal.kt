package com.zenrolio.foundation.android.userinteraction.subscription.view.plans

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.subscription.view.PromotionStyle
import com.zenrolio.foundation.android.userinteraction.subscription.R

/**
 * The promo label on a plan row of the vertical paywall (missing from the tree; ViewPlanButtonHorizontalBinding
 * names it): the plan's promotion as text ("Popular", "Best offer", "-30%"). Texts wider than
 * [textResizeThresholdWidth] are drawn smaller.
 */
class PromoLabelHorizontal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Set by the plan button on layout (30% of its width); 0 = no limit. */
    var textResizeThresholdWidth: Int = 0
        set(value) {
            field = value
            if (value > 0 && paint.measureText(text.toString()) > value) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            }
        }

    fun setStyle(style: PromotionStyle) {
        text = style.text(context)
    }
}

/** A plan's promotion as its label says it ("Popular", "Best offer", "-30%"), on both paywall layouts. */
fun PromotionStyle.text(context: Context): String = when (this) {
    PromotionStyle.Popular -> context.getString(R.string.subscription_promo_popular)
    PromotionStyle.BestOffer -> context.getString(R.string.subscription_promo_best_offer)
    is PromotionStyle.Discount -> context.getString(R.string.plans_discount_percent, percent)
}
