/*
 * A selectable plan tile that inflates its layout and, outside the editor preview, gives itself a
 * StateListDrawable background, so selection shows through drawable state alone without overriding
 * setSelected. Both shapes share one corner model; the selected shape gets a 2dp stroke and a
 * tinted fill, the unselected one a 1dp stroke and a transparent fill.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import styleable.PlanStyleable
import theme.resolveColor
import viewbinding.viewBinding

public class PlanButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    public var planText: CharSequence?
        get() {
            return binding.titleText.text
        }
        set(value) {
            binding.titleText.text = value
        }

    public var priceText: CharSequence?
        get() {
            return binding.priceText.text
        }
        set(value) {
            binding.priceText.text = value
        }

    private val binding by viewBinding { ViewPlanButtonBinding.bind(this) }

    init {
        val inflater = LayoutInflater.from(getContext())
        checkNotNull(inflater.inflate(R.layout.view_plan_button, this, true))
        if (!isInEditMode) {
            clipToOutline = true
            val array = context.obtainStyledAttributes(attrs, PlanStyleable.ATTRS, 0, 0)
            val cornerSize = context.resources.getDimension(2131166085)
            val selectedStrokeColor = resolveColor(context, 2130968878)
            val colorStateList = array.getColorStateList(2)
            val model = ShapeAppearanceModel().withCornerSize(cornerSize)
            val unselected = MaterialShapeDrawable(model)
            unselected.setFillColor(ColorStateList.valueOf(0))
            // Converts 1dp to pixels with the system display metrics, e.g. 3px at a density of 3.
            unselected.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, Resources.getSystem().displayMetrics))
            unselected.setStrokeColor(colorStateList)
            val selected = MaterialShapeDrawable(model)
            // Fraction at styled index 1, defaulting to 0, becomes the fill alpha: 0.2 gives 255 *
            // 0.2 = 51, and the default gives a transparent fill. A null color list leaves the
            // fill null.
            val fraction = array.getFraction(1, 1, 1, 0.0F)
            selected.setFillColor(colorStateList?.withAlpha((255 * fraction).toInt()))
            selected.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, Resources.getSystem().displayMetrics))
            selected.setStrokeColor(ColorStateList.valueOf(selectedStrokeColor))
            val stateBackground = StateListDrawable()
            // The first matching state set wins and WILD_CARD matches every state, so the
            // unselected entry has to be added after the selected one.
            stateBackground.addState(intArrayOf(android.R.attr.state_selected), selected)
            stateBackground.addState(StateSet.WILD_CARD, unselected)
            setBackground(stateBackground)
            // Both texts take the same color list from styled index 3.
            binding.titleText.setTextColor(array.getColorStateList(3))
            binding.priceText.setTextColor(array.getColorStateList(3))
            array.recycle()
        }
    }
}
