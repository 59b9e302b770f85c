/*
 * Holds three PlanButton tiles and a list of ProductOffering values matched to them by position:
 * first, second, third. setOfferings fills the tiles' texts, selects the middle tile and styles a
 * discount badge. selectPlan marks one tile selected, then uses getSelectedPlanIndex to pick the
 * offering that drives the notices, the trial text and onPlanSelectedListener. A click on a tile
 * calls onPlanClickedListener before selecting it.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlansBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.jvm.internal.n_2
import screen.AspectRatio
import theme.resolveColor
import viewbinding.viewBinding

public class PlansView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Until setOfferings supplies a non-empty list, selectPlan returns at once, so clicks change
     * no selection and never reach onPlanSelectedListener.
     */
    private var offerings: List<ProductOffering> = emptyList()

    public var onPlanSelectedListener: ((offering: ProductOffering) -> Unit)? = null

    public var onPlanClickedListener: (() -> Unit)? = null

    private val binding by viewBinding { ViewPlansBinding.bind(this) }

    init {
        val inflater = LayoutInflater.from(getContext())
        checkNotNull(inflater.inflate(R.layout.view_plans, this, true))
        binding.first.setOnClickListener {
            onPlanClickedListener?.invoke()
            selectPlan(binding.first)
        }
        binding.second.setOnClickListener {
            onPlanClickedListener?.invoke()
            selectPlan(binding.second)
        }
        binding.third.setOnClickListener {
            onPlanClickedListener?.invoke()
            selectPlan(binding.third)
        }
        // On narrow screens the middle plan gets a ratio depending on the screen's aspect ratio
        val metrics = n_2.z0(context)
        // Wider screens keep the ratio set in the layout.
        if (metrics.widthDp < 600) {
            val second = binding.second
            val layoutParams = second.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = if (metrics.aspectRatio > AspectRatio.STANDARD) "95:110" else "95:81"
            // Assigning layoutParams again is what makes the changed ratio take effect.
            second.layoutParams = layoutParams
        }
    }

    public fun selectPlan(button: PlanButton) {
        if (offerings.isEmpty()) return
        // All three are cleared first so only the given button ends up selected and the index
        // lookups below return its position.
        binding.first.isSelected = false
        binding.second.isSelected = false
        binding.third.isSelected = false
        button.isSelected = true
        // A Subscription hides noticeForever and a Purchase hides notice; any other product type
        // shows both.
        binding.noticeForever.visibility = if (offerings[getSelectedPlanIndex()].product is Product.Subscription) INVISIBLE else VISIBLE
        binding.notice.visibility = if (offerings[getSelectedPlanIndex()].product is Product.Purchase) INVISIBLE else VISIBLE
        setTrial(offerings[getSelectedPlanIndex()].trial)
        // The listener runs last, after the notices and trial text match the new selection.
        onPlanSelectedListener?.invoke(offerings[getSelectedPlanIndex()])
    }

    public fun setOfferings(discountPercent: Int, offerings: List<ProductOffering>) {
        // List equality is structural, so an equal list returns here before the badge is touched,
        // even when discountPercent differs.
        if (this.offerings == offerings) return
        this.offerings = offerings
        // With fewer than three offerings the tile texts stay as they were, but selection and the
        // badge still run.
        if (offerings.size >= 3) {
            binding.first.priceText = offerings[0].price
            binding.second.priceText = offerings[1].price
            binding.third.priceText = offerings[2].price
            binding.first.planText = offerings[0].periodFormatted
            binding.second.planText = offerings[1].periodFormatted
            binding.third.planText = offerings[2].periodFormatted
        }
        // Each new list resets the selection to the middle tile.
        selectPlan(binding.second)
        binding.discount.visibility = VISIBLE
        binding.discount.text = getContext().getString(2131952190, discountPercent)
        // A relative size of 0.5 rounds each corner by half the badge's shorter side, giving
        // pill-shaped ends.
        val drawable = MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.5F)))
        val colorStateList = ColorStateList.valueOf(resolveColor(getContext(), 2130968878))
        drawable.setFillColor(colorStateList)
        binding.discount.background = drawable
    }

    private fun setTrial(trialDays: Int) {
        // The notice is formatted with the trial day count, then TrialText gets the selected
        // offering and shows or hides itself from its trial value.
        binding.notice.text = getContext().getString(2131952203, trialDays)
        binding.trialText.onPlanSelectedListener.invoke(offerings[getSelectedPlanIndex()])
    }

    public fun getSelectedPlanIndex(): Int {
        // Returns the first selected tile's position, or -1 when none is; selectPlan always
        // selects one before calling this.
        val items = listOf(binding.first, binding.second, binding.third)
        for ((index, item) in items.withIndex()) {
            if (item.isSelected) return index
        }
        return -1
    }
}
