/*
 * Shows three discount plan buttons, where button first, second and third stand for index 0, 1 and
 * 2 of both offering lists. updateOfferings stores the regular and discount lists, fills button
 * texts when each list has at least three entries, and selects the middle button by default.
 * selectPlan keeps exactly one button selected, toggles the notices based on the product type, and
 * reports the matching discount offering to onPlanSelectedListener. The selection lives only in
 * the buttons' isSelected flags, and getSelectedPlanIndex reads the current index back from them.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewDiscountPlansBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.applicationmanagement.market.Product
import db.w_2
import java.util.Locale
import kotlin.jvm.internal.n_2
import screen.HeightClass
import viewbinding.viewBinding
import views.PlansBindingFactory
import views.TrialLayoutListener

internal class DiscountPlansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val bindingDelegate = viewBinding(this, PlansBindingFactory(this))

    private val binding: ViewDiscountPlansBinding by bindingDelegate
    var onPlanSelectedListener: ((product: ProductOffering) -> Unit)? = null

    private var offerings = emptyList<ProductOffering>()
    /**
     * Starts as the same empty list, so selectPlan returns early until updateOfferings runs.
     */
    private var discountOfferings = offerings

    init {
        val layoutInflater = LayoutInflater.from(context)
        checkNotNull(layoutInflater.inflate(R.layout.view_discount_plans, this, true))

        binding.first.setOnClickListener {
            selectFirstPlan()
        }

        binding.second.setOnClickListener {
            selectSecondPlan()
        }

        binding.third.setOnClickListener {
            selectThirdPlan()
        }

        val windowSize = n_2.z0(context)
        // On windows narrower than 600, the middle button's aspect ratio depends on height: 95:110
        // from HeightClass.MEDIUM upward, otherwise 95:81.
        if (windowSize.width < 600) {
            binding.second.updateLayoutParams<LayoutParams> {
                dimensionRatio = if (windowSize.height >= HeightClass.MEDIUM) "95:110" else "95:81"
            }
        }
    }

    private fun selectFirstPlan() {
        selectPlan(binding.first)
    }

    private fun selectSecondPlan() {
        selectPlan(binding.second)
    }

    private fun selectThirdPlan() {
        selectPlan(binding.third)
    }

    /**
     * The array order matches offering indices; returns the first selected button, or -1 when none
     * is selected.
     */
    private fun getSelectedPlanIndex(): Int {
        val plans = arrayOf(
            binding.first,
            binding.second,
            binding.third
        )

        plans.forEachIndexed { index, buttonText ->
            if (buttonText.isSelected) {
                return index
            }
        }

        return -1
    }

    private fun setTrial(trial: Int) {
        // Formats the header with the trial value of the selected offering.
        binding.notice.text = context.getString(R.string.subscription_header_trial, trial)
        binding.trialText.onPlanSelectedListener.invoke(discountOfferings[getSelectedPlanIndex()])
    }

    fun selectPlan(selectedOption: DiscountPlanButton) {
        if (discountOfferings.isEmpty() || offerings.isEmpty()) {
            // selectPlan() can potentially be called before updateOfferings(), so this must be checked to prevent a crash
            return
        }

        // Clearing all three first keeps exactly one button selected, which getSelectedPlanIndex
        // relies on.
        binding.first.isSelected = false
        binding.second.isSelected = false
        binding.third.isSelected = false

        selectedOption.isSelected = true
        // isInvisible keeps layout space; subscriptions hide noticeForever, and purchases hide
        // notice.
        binding.noticeForever.isInvisible = discountOfferings[getSelectedPlanIndex()].product is Product.Subscription
        binding.notice.isInvisible = discountOfferings[getSelectedPlanIndex()].product is Product.Purchase
        setTrial(discountOfferings[getSelectedPlanIndex()].trial)
        // The listener receives the discount offering, not the regular one at the same index.
        onPlanSelectedListener?.invoke(discountOfferings[getSelectedPlanIndex()])
    }

    fun updateOfferings(offerings: List<ProductOffering>, discountOfferings: List<ProductOffering>) {
        // List equality compares contents, so resending equal lists keeps the user's current
        // selection instead of resetting it.
        if (this.offerings == offerings && this.discountOfferings == discountOfferings) {
            return
        }

        this.offerings = offerings
        this.discountOfferings = discountOfferings

        // With fewer than three entries in either list, the button texts stay as they were, but
        // the default selection below still runs.
        if (offerings.size >= 3 && discountOfferings.size >= 3) {
            binding.first.priceText = offerings[0].price
            binding.second.priceText = offerings[1].price
            binding.third.priceText = offerings[2].price

            binding.first.discountPriceText = discountOfferings[0].price
            binding.second.discountPriceText = discountOfferings[1].price
            binding.third.discountPriceText = discountOfferings[2].price

            binding.first.planText = offerings[0].periodFormatted
            binding.second.planText = offerings[1].periodFormatted
            binding.third.planText = offerings[2].periodFormatted
        }

        // The middle button, index 1, is selected whenever the offerings change.
        val defaultSelectedIndex = binding.second
        selectPlan(defaultSelectedIndex)

        // Lowercased language code, checked against "de", "hu" and "pl"; those fix the trial text
        // at two lines, and others get a TrialLayoutListener on the next layout pass.
        val language = Locale.getDefault().language.lowercase()
        if (w_2.l(language, "de") || w_2.l(language, "hu") || w_2.l(language, "pl")) {
            binding.trialText.setLines(2)
        } else {
            binding.trialText.viewTreeObserver.addOnGlobalLayoutListener(TrialLayoutListener(binding.trialText, this))
        }
    }
}
