/*
 * Renders a subscription plan as a horizontal card. The constructor inflates the layout into this
 * view, calls setupViews and sets text weights. setData then runs the base PlanButton update and
 * picks one price layout from the PlanUiModel flags. That layout decides which of the price line,
 * installment price and interval views are shown and what each holds. buildPriceText supplies the
 * styled price line that several of those layouts use.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.core.text.strikeThrough
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import viewbinding.viewBinding as viewGroupBinding
import colors.withAlpha
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonHorizontalBinding
import units.toPixels
import typefaces.TypefaceWeight
import kotlin.math.min
import plan.PlanButton
import plan.PlanUiModel
import plan.*
import app.subscription.view.PromotionStyle
import theme.resolveColor as resolveColorAttribute
import typefaces.createWeightedTypeface
import app.viewbinding3.ViewBindingFactory

class PlanButtonHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlanButton(context, attrs, defStyleAttr) {

    /**
     * Bound through a lazy delegate; the init block inflates the layout into this view before
     * anything reads binding.
     */
    private val binding by viewGroupBinding { ViewBindingFactory(ViewPlanButtonHorizontalBinding::class.java).bind(this) }

    override val period: TextView by lazy { binding.period }
    override val progress: View by lazy { binding.progress }
    /**
     * Same view as period; the vertical button uses its price view here instead.
     */
    override val primaryView: View by lazy { binding.period }
    private val promotionLabel: PromoLabelHorizontal by lazy { binding.promoLabel }

    /**
     * Converted to pixels once, from 52dp and 68dp; the end of setData picks between them.
     */
    private val collapsedMinHeight = toPixels(52f, TypedValue.COMPLEX_UNIT_DIP)
    private val expandedMinHeight = toPixels(68f, TypedValue.COMPLEX_UNIT_DIP)

    /**
     * The layout must be inflated into this view before the typeface lines below read the bound
     * views.
     */
    init {
        val inflater = LayoutInflater.from(context)
        checkNotNull(inflater.inflate(R.layout.view_plan_button_horizontal, this, true))
        setupViews()
        binding.period.typeface = createWeightedTypeface(context, binding.period.typeface, TypefaceWeight.WIGHT_SMALL)
        binding.installmentPrice.typeface = createWeightedTypeface(context, binding.installmentPrice.typeface, TypefaceWeight.WIGHT_LARGE)
    }

    /**
     * A null style hides the label and leaves its previous style in place; a non-null style shows
     * the label and applies the style.
     */
    fun setPromotionData(promotionStyle: PromotionStyle?) {
        promotionLabel.isVisible = promotionStyle != null
        promotionStyle?.also { promotionLabel.setStyle(it) }
    }

    /**
     * The when takes the first matching case, so a hidden price beats every other case and the
     * installment case beats styled pricing; the min height is set after whichever case ran.
     */
    override fun setData(uiModel: PlanUiModel) {
        super.setData(uiModel)

        val isPriceHidden = uiModel.isPriceHidden
        val installmentInterval = uiModel.installmentInterval
        val hasInstallment = uiModel.hasInstallment
        val price = uiModel.price
        val simplePrice = uiModel.installmentPrice
        val installmentPeriod = uiModel.installmentPeriod
        val isFreeTrial = uiModel.isFreeTrial

        when {
            isPriceHidden -> {
                binding.price.isGone = true
                binding.installmentPrice.isGone = true
                binding.installmentPaymentInterval.isGone = true
            }

            // Needs installments, no free trial and a non-empty interval; otherwise evaluation
            // falls through to the later cases.
            hasInstallment && !isFreeTrial && !installmentInterval.isNullOrEmpty() -> {
                binding.price.isVisible = true
                binding.price.text = buildSpannedString {
                    val textColor = resolveColorAttribute(context, R.attr.subscriptionPlanPriceColor)
                    if (!simplePrice.isNullOrBlank()) {
                        // The amount gets withAlpha(0xE5), bold and 1.2857143 times the view's
                        // size, while the period after it gets 0xA6 at 0.85714287 times, so the
                        // amount reads larger.
                        color(textColor.withAlpha(0xE5)) {
                            bold { scale(1.2857143f) { append(simplePrice) } }
                        }
                        append(" ")
                    }
                    if (!installmentPeriod.isNullOrBlank()) {
                        color(textColor.withAlpha(0xA6)) {
                            scale(0.85714287f) { append(installmentPeriod) }
                        }
                    }
                }
                binding.installmentPrice.isVisible = true
                // In this case the installment-price view holds the full price, while the price
                // line above holds the per-installment amount.
                binding.installmentPrice.text = price
                binding.installmentPaymentInterval.isVisible = true
                binding.installmentPaymentInterval.text = installmentInterval
                // Once laid out, shrink the price line so it stays smaller than an auto-sized installment price
                val installmentPriceView = binding.installmentPrice
                // The listener removes itself on its first callback, so each setData call in this
                // case resizes at most once, after the next layout pass.
                installmentPriceView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        installmentPriceView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (binding.installmentPrice.textSize < toPixels(18f, TypedValue.COMPLEX_UNIT_SP)) {
                            // Example at density 2: an installment price auto-sized to 30px and a
                            // 32px price line give min(30 - 6, 32) = 24px as the ceiling, which is
                            // then floored at 2sp (4px).
                            val maxTextSize = min(
                                binding.installmentPrice.textSize - toPixels(3f, TypedValue.COMPLEX_UNIT_SP),
                                binding.price.textSize
                            ).toInt()
                            // Auto-sizing is switched off first, then set to uniform sizing
                            // between 1sp and the ceiling, in 1sp steps and pixel units.
                            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.price, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                binding.price,
                                toPixels(1f, TypedValue.COMPLEX_UNIT_SP),
                                maxTextSize.coerceAtLeast(toPixels(2f, TypedValue.COMPLEX_UNIT_SP)),
                                toPixels(1f, TypedValue.COMPLEX_UNIT_SP),
                                TypedValue.COMPLEX_UNIT_PX
                            )
                        }
                    }
                })
            }

            // Only the price line from buildPriceText is shown; the whole installment container is
            // hidden.
            uiModel.useStyledPrice -> {
                binding.installmentPriceContainer.isGone = true
                binding.price.text = buildPriceText(uiModel)
                binding.price.isVisible = true
            }

            uiModel.showInstallmentPrice && isFreeTrial -> {
                binding.price.isGone = true
                binding.installmentPaymentInterval.isGone = true
                binding.installmentPrice.isVisible = true
                binding.installmentPrice.text = simplePrice
            }

            else -> {
                // When true, the installment slot shows the full price and the price line is hidden
                val freemium = !isFreeTrial && (price == simplePrice || hasInstallment)
                // With the container on, free trials hide the installment-price view, and the
                // interval appears only for non-trial plans with a non-blank installment period.
                if (uiModel.showInstallmentContainer) {
                    binding.installmentPriceContainer.isVisible = true
                    binding.price.isGone = freemium
                    binding.installmentPrice.isGone = isFreeTrial
                    binding.installmentPaymentInterval.isVisible =
                        !isFreeTrial && !installmentPeriod.isNullOrBlank()
                    binding.price.text = buildPriceText(uiModel)
                    binding.installmentPrice.text = if (freemium) price else simplePrice
                    binding.installmentPaymentInterval.text = installmentPeriod
                } else {
                    binding.installmentPriceContainer.isGone = true
                    binding.price.isVisible = true
                    binding.installmentPrice.isGone = true
                    binding.installmentPaymentInterval.isGone = true
                    binding.price.text = buildPriceText(uiModel)
                    binding.installmentPrice.text = if (freemium) price else simplePrice
                    binding.installmentPaymentInterval.text = installmentPeriod
                }
            }
        }

        // Set on every call, so moving between plans with and without an original price switches
        // between the two heights.
        minHeight = if (uiModel.originalPrice != null) expandedMinHeight else collapsedMinHeight
    }

    /**
     * Example: original price 19.99, price 9.99 and interval /month give "19.99 9.99 /month", with
     * only 19.99 struck through; the original price and the interval are each left out when blank.
     */
    fun buildPriceText(item: PlanUiModel) = buildSpannedString {
        val originalTextColor = resolveColorAttribute(context, R.attr.subscriptionPlanPriceColor)
        val originalPrice = item.originalPrice
        val installmentInterval = item.installmentInterval
        if (!originalPrice.isNullOrBlank()) {
            color(originalTextColor.withAlpha(0xA6)) {
                strikeThrough {
                    append(originalPrice)
                }
                append(" ")
            }
        }
        color(resolveColorAttribute(context, R.attr.subscriptionSelectedColor)) {
            bold {
                append(item.price)
            }
        }
        // Appended even when no interval follows, so the text can end in a space.
        append(" ")
        if (!installmentInterval.isNullOrBlank()) {
            color(originalTextColor.withAlpha(0xA6)) {
                append(installmentInterval)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recomputed on every layout so the threshold follows the button width; a 400px-wide
        // button gives 120px.
        binding.promoLabel.textResizeThresholdWidth = (width * 0.3).toInt()
    }
}

// The binding's views under the names this button uses.
private val ViewPlanButtonHorizontalBinding.period get() = periodText
private val ViewPlanButtonHorizontalBinding.progress get() = progressIndicator
private val ViewPlanButtonHorizontalBinding.price get() = priceText
/**
 * The installment price uses the layout's title view and its interval uses the subtitle view.
 */
private val ViewPlanButtonHorizontalBinding.installmentPrice get() = titleText
private val ViewPlanButtonHorizontalBinding.installmentPaymentInterval get() = subtitleText
private val ViewPlanButtonHorizontalBinding.installmentPriceContainer get() = container
