/*
 * Shows three stacked plan buttons, fills them from a list of product offerings and reports which
 * one the user picks. showOfferings stores the list and writes each button's price and period. It
 * turns the yearly price into a monthly share and shows twelve monthly payments struck through
 * beside it. A tap first fires onPlanClickedListener; then, if that button was not already
 * selected, updateSelection clears all three, marks the tapped one and passes the offering at the
 * matching index to onPlanSelectedListener. Selection does nothing until showOfferings has
 * supplied a non-empty list.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import kotlin.jvm.internal.n_2
import logging.Logging
import theme.resolveColor
import units.applyDimension
import viewbinding.viewBinding
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewVerticalPlansBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.NumberFormat
import java.util.Locale

class VerticalPlansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Shared number format, recreated when the default format locale changes
    private val priceFormat = run {
        if (n_2.b != Locale.getDefault(Locale.Category.FORMAT)) {
            n_2.b = Locale.getDefault(Locale.Category.FORMAT)
            n_2.c = null
        }
        n_2.c ?: NumberFormat.getInstance(Locale.getDefault(Locale.Category.FORMAT)).also { n_2.c = it }
    }.apply {
        // Exactly two decimals, so in a locale that uses a period a parsed 10 formats as "10.00"
        // and 9.999 rounds to "10.00".
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    private val binding by viewBinding { ViewVerticalPlansBinding.bind(this) }

    /**
     * Last list given to showOfferings; indices 0, 1 and 2 line up with the first, second and
     * third buttons.
     */
    private var offerings: List<ProductOffering> = emptyList()
    /**
     * Called after the selection changes, whether it came from a tap or from selectPlan.
     */
    var onPlanSelectedListener: ((ProductOffering) -> Unit)? = null
    /**
     * Called on every tap, before the selection check, so it fires even when the tapped plan is
     * already selected.
     */
    var onPlanClickedListener: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(this.context)
        // The layout is attached to this view before the click listeners below read binding, which
        // binds to the children of this view.
        checkNotNull(inflater.inflate(R.layout.view_vertical_plans, this, true))
        binding.first.setOnClickListener { selectFirstPlan() }
        binding.second.setOnClickListener { selectSecondPlan() }
        binding.third.setOnClickListener { selectThirdPlan() }
    }

    private fun selectFirstPlan() {
        onPlanClickedListener?.invoke()
        // Tapping the plan that is already selected does not notify onPlanSelectedListener again.
        if (selectedPlanIndex != 0) {
            updateSelection(binding.first)
        }
    }

    private fun selectSecondPlan() {
        onPlanClickedListener?.invoke()
        if (selectedPlanIndex != 1) {
            updateSelection(binding.second)
        }
    }

    private fun selectThirdPlan() {
        onPlanClickedListener?.invoke()
        if (selectedPlanIndex != 2) {
            updateSelection(binding.third)
        }
    }

    /**
     * Unlike a tap, this does not check the current index, so onPlanSelectedListener fires again
     * for the same plan; an index outside 0 to 2 is ignored.
     */
    fun selectPlan(index: Int) {
        when (index) {
            0 -> updateSelection(binding.first)
            1 -> updateSelection(binding.second)
            2 -> updateSelection(binding.third)
        }
    }

    /**
     * Scans the buttons in order and returns the first selected index, or -1 when none is
     * selected, as before any choice.
     */
    val selectedPlanIndex: Int
        get() {
            listOf(binding.first, binding.second, binding.third)
                .forEachIndexed { index, planView ->
                    if (planView.isSelected) {
                        return index
                    }
                }
            return -1
        }

    /**
     * Clears all three before marking one, so at most one stays selected. The offering is then
     * found through selectedPlanIndex, so the argument is expected to be one of the three bound
     * buttons.
     */
    fun updateSelection(newSelectedPlan: HorizontalPlanButton) {
        // Selection is ignored until offerings exist, so the lookup below never indexes an empty
        // list.
        if (offerings.isEmpty()) return
        with(binding) {
            first.isSelected = false
            second.isSelected = false
            third.isSelected = false
        }
        newSelectedPlan.isSelected = true
        onPlanSelectedListener?.invoke(offerings[selectedPlanIndex])
    }

    fun showOfferings(discount: Int, offerings: List<ProductOffering>) {
        this.offerings = offerings
        // With fewer than three offerings the button texts keep their previous values, while the
        // discount label below is still updated.
        if (offerings.size >= 3) {
            binding.first.setPriceText(context.getString(R.string._price, offerings[0].price))
            val secondButton = binding.second
            // Yearly price shown as its monthly share, keeping the currency text around the number
            var yearPriceText = offerings[1].price
            try {
                // Example: "$119.99" has digits from index 1 to 6, so "119.99" is parsed and
                // divided by 12 to about 9.999. That is formatted as "10.00" and the "$" prefix is
                // put back, giving "$10.00".
                val firstDigitIndex = yearPriceText.indexOfFirst { it.isDigit() }
                val lastDigitIndex = yearPriceText.indexOfLast { it.isDigit() }
                val amount = priceFormat.parse(yearPriceText.substring(firstDigitIndex, lastDigitIndex + 1)).toFloat() / 12.0f
                val monthlyPrice = StringBuilder()
                if (firstDigitIndex != 0) {
                    monthlyPrice.append(yearPriceText.substring(0, firstDigitIndex))
                }
                monthlyPrice.append(priceFormat.format(amount))
                if (lastDigitIndex != yearPriceText.length - 1) {
                    monthlyPrice.append(yearPriceText.substring(lastDigitIndex + 1))
                }
                yearPriceText = context.getString(R.string._price, monthlyPrice)
            } catch (e: Exception) {
                val logger = Logging.getInstance().getLogger()
                logger.log("yearPrice = $yearPriceText")
                logger.logException(e)
            }
            secondButton.setPriceText(yearPriceText)
            binding.third.setPriceText(offerings[2].price)
            binding.first.setPlanText(offerings[0].period)
            binding.second.setPlanText(offerings[1].period)
            binding.third.setPlanText(offerings[2].period)
        }

        // The label shows the discount percentage however many offerings arrived.
        binding.discountText.isVisible = true
        binding.discountText.text =
            context.getString(R.string.save_number_percent_discount, discount)
        binding.discountText.background =
            MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(applyDimension(1, 4))).apply {
                fillColor = ColorStateList.valueOf(resolveColor(context, R.attr.colorPrimary))
            }

        val secondButton = binding.second
        val monthPrice = offerings[0].price
        val yearPrice = offerings[1].price
        // Twelve months at the monthly price, shown struck through before the yearly price
        val fullYearPrice: String? = try {
            val firstDigitIndex = monthPrice.indexOfFirst { it.isDigit() }
            val lastDigitIndex = monthPrice.indexOfLast { it.isDigit() }
            // Example: "$9.99" parses to 9.99, and times 12 gives 119.88, shown as "$119.88".
            val amount = priceFormat.parse(monthPrice.substring(firstDigitIndex, lastDigitIndex + 1)).toFloat() * 12.0f
            val fullPrice = StringBuilder()
            if (firstDigitIndex != 0) {
                fullPrice.append(monthPrice.substring(0, firstDigitIndex))
            }
            fullPrice.append(priceFormat.format(amount))
            if (lastDigitIndex != monthPrice.length - 1) {
                fullPrice.append(monthPrice.substring(lastDigitIndex + 1))
            }
            fullPrice.toString()
        } catch (e: Exception) {
            val logger = Logging.getInstance().getLogger()
            logger.log("monthPrice = $monthPrice")
            logger.logException(e)
            null
        }
        var discountText: SpannableStringBuilder? = null
        // Example: "$119.88" and "$119.99" give "$119.88 $119.99". Indices 0 to 7 are struck
        // through and tinted with the old-price color, and the primary color runs from index 8 to
        // the end, skipping the space.
        if (!fullYearPrice.isNullOrEmpty()) {
            discountText = SpannableStringBuilder().apply {
                append(fullYearPrice)
                setSpan(StrikethroughSpan(), 0, fullYearPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val strikethroughColor = resolveColor(context, R.attr.oldPriceTextColor)
                setSpan(ForegroundColorSpan(strikethroughColor), 0, fullYearPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" ")
                append(yearPrice)
                val priceColor = resolveColor(context, R.attr.colorPrimary)
                setSpan(ForegroundColorSpan(priceColor), fullYearPrice.length + 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        secondButton.setDiscountText(discountText)
    }
}
