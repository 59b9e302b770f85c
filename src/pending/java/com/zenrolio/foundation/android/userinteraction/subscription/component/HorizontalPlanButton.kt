/*
 * A selectable plan row: it inflates its own layout, exposes three text properties, and in
 * setSelected swaps between two outlined shape backgrounds while keeping an inner radio button's
 * checked state equal to its own selected state. A tap on the radio button goes through
 * performClick, so this row's click listener decides selection. In the layout editor preview no
 * backgrounds are built and both stay null.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewHorizontalPlanButtonBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import styleable.PlanStyleable
import theme.resolveColor
import viewbinding.viewBinding

public class HorizontalPlanButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * planText is backed by the priceText view, priceText by periodText, and discountText by
     * titleText.
     */
    public var planText: CharSequence?
        get() {
            return binding.priceText.text
        }
        set(value) {
            binding.priceText.text = value
        }

    public var priceText: CharSequence?
        get() {
            return binding.periodText.text
        }
        set(value) {
            binding.periodText.text = value
        }

    public var discountText: CharSequence?
        get() {
            return binding.titleText.text
        }
        set(value) {
            binding.titleText.text = value
            // A null or empty value sets the title to GONE so it takes no space; any other text
            // makes it visible again.
            if (value == null || value.isEmpty()) binding.titleText.visibility = GONE else binding.titleText.visibility = VISIBLE
        }

    /**
     * Bound from this view's own children, so it relies on init having inflated the layout into
     * this view first.
     */
    private val binding by viewBinding { ViewHorizontalPlanButtonBinding.bind(this) }
    private val selectedBackground: MaterialShapeDrawable?
    private val unselectedBackground: MaterialShapeDrawable?

    init {
        val inflater = LayoutInflater.from(getContext())
        checkNotNull(inflater.inflate(R.layout.view_horizontal_plan_button, this, true))
        if (!isInEditMode) {
            val cornerSize = context.resources.getDimension(2131166077)
            val unselected = MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(AbsoluteCornerSize(cornerSize)))
            // A fill color of 0 is fully transparent, so only the stroke draws; the two drawables
            // differ only in stroke width and color.
            unselected.setFillColor(ColorStateList.valueOf(0))
            unselected.setStrokeWidth(context.resources.getDimension(2131166078))
            unselected.setStrokeColor(ColorStateList.valueOf(resolveColor(context, 2130969830)))
            unselectedBackground = unselected
            val selected = MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(AbsoluteCornerSize(cornerSize)))
            selected.setFillColor(ColorStateList.valueOf(0))
            selected.setStrokeWidth(context.resources.getDimension(2131166079))
            selected.setStrokeColor(ColorStateList.valueOf(resolveColor(context, 2130968878)))
            selectedBackground = selected
            clipToOutline = true
            // Clicking the radio button selects the whole button when the states differ
            binding.radioButton.setOnClickListener {
                // The radio button has already toggled when this runs; e.g. an unselected row
                // whose radio is now checked differs, so performClick lets the owner select the
                // row and setSelected then re-syncs the radio.
                if (isSelected != binding.radioButton.isChecked) {
                    performClick()
                }
            }
            val array = context.obtainStyledAttributes(attrs, PlanStyleable.ATTRS, 0, 0)
            binding.radioButton.buttonTintList = array.getColorStateList(2)
            array.recycle()
            setBackground(unselected)
        } else {
            unselectedBackground = null
            selectedBackground = null
        }
    }

    public override fun setSelected(selected: Boolean) {
        // The radio is set last, so after this call its checked state always equals isSelected.
        setBackground(if (selected) selectedBackground else unselectedBackground)
        super.setSelected(selected)
        binding.radioButton.isChecked = selected
    }
}
