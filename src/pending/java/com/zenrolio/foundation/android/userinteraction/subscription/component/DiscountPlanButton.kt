/*
 * A selectable plan button that inflates its layout and exposes three texts as properties, each
 * property reading and writing one bound text view. Outside edit mode, init builds a rounded
 * background that switches on the selected state and sets text colors from the ColorStateDrawable
 * styled attributes. priceText maps to periodText, which init draws with a strike-through. The
 * colorSrc attribute must be set, otherwise construction throws.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewDiscountPlanButtonBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import fb.G_2
import viewbinding.viewBinding
import views.PlanButtonBindingFactory

class DiscountPlanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val bindingDelegate = viewBinding(this, PlanButtonBindingFactory(this))

    private val binding: ViewDiscountPlanButtonBinding by bindingDelegate
    /**
     * Reads and writes periodText, not a view named priceText.
     */
    var priceText: CharSequence
        get() = binding.periodText.text
        set(value) {
            binding.periodText.text = value
        }

    /**
     * Reads and writes titleText.
     */
    var discountPriceText: CharSequence
        get() = binding.titleText.text
        set(value) {
            binding.titleText.text = value
        }

    /**
     * Reads and writes priceText.
     */
    var planText: CharSequence
        get() = binding.priceText.text
        set(value) {
            binding.priceText.text = value
        }

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflation comes before any binding access below, so the bound views exist when init
        // styles them.
        checkNotNull(layoutInflater.inflate(R.layout.view_discount_plan_button, this, true))

        // Layout previews skip the styled background and text colors and get only the inflated
        // layout.
        if (!isInEditMode) {
            // Clips content to the outline of the rounded background set below.
            clipToOutline = true

            val cornerSize = context.resources.getDimension(R.dimen.paywall_layout_purchase_button_radius)

            val customAttrs = context.obtainStyledAttributes(attrs, R.styleable.ColorStateDrawable, 0, 0)

            val accentColor = G_2.S0(context, R.attr.colorPrimary)
            // Missing colorSrc throws IllegalArgumentException; a value that is not a color throws
            // IllegalStateException just after.
            if (!customAttrs.hasValue(R.styleable.ColorStateDrawable_colorSrc)) {
                throw IllegalArgumentException("Attribute not defined in set.")
            }
            val strokeColorStateList = customAttrs.getColorStateList(R.styleable.ColorStateDrawable_colorSrc)
                ?: throw IllegalStateException("Attribute value was not a color or color state list.")

            val shapeAppearanceModel = ShapeAppearanceModel()
                .withCornerSize(cornerSize)

            val lightDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
                // One dp from the system display metrics, e.g. 3 px at density 3.
                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    Resources.getSystem().displayMetrics
                )
                strokeColor = strokeColorStateList
            }

            val selectedDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                // The alpha attribute is a fraction with base 1, default 0, so a missing value
                // leaves the selected fill transparent; 0.3 gives a fill alpha of 76.
                val fillAlpha = customAttrs.getFraction(R.styleable.ColorStateDrawable_alpha, 1, 1, 0f)
                fillColor = strokeColorStateList.withAlpha((fillAlpha * 255).toInt())

                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics
                )
                strokeColor = ColorStateList.valueOf(accentColor)
            }

            val buttonDrawable = StateListDrawable().apply {
                // The first matching state wins, so the wildcard entry must come last or it would
                // shadow the selected state.
                addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                addState(StateSet.WILD_CARD, lightDrawable)
            }

            background = buttonDrawable

            // Title and the view behind planText share attrSrc, while the struck-through period
            // text uses attrDst.
            binding.priceText.setTextColor(customAttrs.getColorStateList(R.styleable.ColorStateDrawable_attrSrc))
            binding.titleText.setTextColor(customAttrs.getColorStateList(R.styleable.ColorStateDrawable_attrSrc))
            binding.periodText.setTextColor(customAttrs.getColorStateList(R.styleable.ColorStateDrawable_attrDst))

            // Recycled only after the last attribute read above.
            customAttrs.recycle()

            // OR keeps any paint flags already set and only adds the strike-through.
            binding.periodText.paintFlags = binding.periodText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
