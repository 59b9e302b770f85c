/*
 * Renders a subscription plan as a vertical card showing a price and, when present, a
 * struck-through original price. Construction inflates the layout into this view, calls
 * setupViews, sets text weights and adds the strikethrough paint flag. setData runs the base
 * PlanButton update first and then sets only the visibility and text of the two price views.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import viewbinding.viewBinding as viewGroupBinding
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonVerticalBinding
import typefaces.TypefaceWeight
import plan.PlanButton
import plan.PlanUiModel
import plan.*
import typefaces.createWeightedTypeface
import app.viewbinding3.ViewBindingFactory

class PlanButtonVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlanButton(context, attrs, defStyleAttr) {

    private val binding by viewGroupBinding { ViewBindingFactory(ViewPlanButtonVerticalBinding::class.java).bind(this) }

    override val period: TextView by lazy { binding.period }
    override val progress: View by lazy { binding.progress }
    /**
     * Unlike the horizontal button, the primary view is the price, not the period.
     */
    override val primaryView: View by lazy { binding.price }

    init {
        val inflater = LayoutInflater.from(context)
        checkNotNull(inflater.inflate(R.layout.view_plan_button_vertical, this, true))
        setupViews()
        // The layout must already be inflated when these lines read the bound views.
        binding.period.typeface = createWeightedTypeface(context, binding.period.typeface, TypefaceWeight.WIGHT_MEDIUM)
        binding.price.typeface = createWeightedTypeface(context, binding.price.typeface, TypefaceWeight.WIGHT_LARGE)
        binding.originalPrice.typeface = createWeightedTypeface(context, binding.originalPrice.typeface, TypefaceWeight.WIGHT_SMALL)
        // A paint flag set once here, so every text later put in originalPrice is struck through.
        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun setData(uiModel: PlanUiModel) {
        super.setData(uiModel)

        val isPriceHidden = uiModel.isPriceHidden
        val originalPrice = uiModel.originalPrice
        binding.price.isVisible = !isPriceHidden
        // Shown only while prices are visible and the original price is non-null; an empty string
        // still counts as present.
        binding.originalPrice.isVisible = !uiModel.isPriceHidden && originalPrice != null

        binding.price.text = uiModel.price
        // Both texts are set even when their views are hidden.
        binding.originalPrice.text = originalPrice
    }
}

// The binding's views under the names this button uses.
private val ViewPlanButtonVerticalBinding.period get() = titleText
private val ViewPlanButtonVerticalBinding.progress get() = progressIndicator
private val ViewPlanButtonVerticalBinding.price get() = subtitleText // the view with the price_text id
/**
 * The struck-through original price is drawn in priceText, and the period uses titleText.
 */
private val ViewPlanButtonVerticalBinding.originalPrice get() = priceText
