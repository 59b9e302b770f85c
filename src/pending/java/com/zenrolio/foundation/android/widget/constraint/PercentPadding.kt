/*
 * Sets padding on each view this ConstraintLayout helper references, sized from percentages held
 * in one PercentLayoutHelper built from the XML attributes. Both m and n pass the container to
 * applyPercentPadding, which resolves the percentages in a fixed cascade and then pads every
 * measured view. The same helper object serves all views and calls, so values it resolves persist
 * between passes.
 */
package com.zenrolio.foundation.android.widget.constraint

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import percent.PercentLayoutHelper

/**
 * This helper sets the padding of its referenced views as a percentage of their own measured size.
 */
public class PercentPadding @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintHelper(context, attrs, defStyle) {
    /**
     * Holds the percent values, with -1f meaning unset; applyPercentPadding writes resolved values
     * back into it.
     */
    @JvmField
    val helper = PercentLayoutHelper(this, attrs)

    override fun m(container: ConstraintLayout) {
        applyPercentPadding(container)
    }

    override fun n(container: ConstraintLayout) {
        super.n(container)
        applyPercentPadding(container)
    }

    fun applyPercentPadding(container: ConstraintLayout) {
        for (id in referencedIds) {
            val view = container.getViewById(id)
            // Only views that have already been measured can get a size-relative padding
            if (view.measuredHeight != 0 && view.measuredWidth != 0) {
                with(helper) {
                    // The single percent overrides both axes first, so it cascades into the
                    // per-side checks below: percent 0.1 sets all four sides to 0.1.
                    if (percent != -1f) {
                        val percent = percent
                        verticalPercent = percent
                        horizontalPercent = percent
                    }
                    if (horizontalPercent != -1f) {
                        val horizontalPercent = horizontalPercent
                        rightPadding = horizontalPercent
                        leftPadding = horizontalPercent
                    }
                    if (verticalPercent != -1f) {
                        val verticalPercent = verticalPercent
                        bottomPadding = verticalPercent
                        topPadding = verticalPercent
                    }
                    // Each side comes from computePadding with the view's measured width or
                    // height, that side's percent and its current padding.
                    view.setPadding(
                        PercentLayoutHelper.computePadding(view.measuredWidth, leftPadding, view.paddingLeft),
                        PercentLayoutHelper.computePadding(view.measuredHeight, topPadding, view.paddingTop),
                        PercentLayoutHelper.computePadding(view.measuredWidth, rightPadding, view.paddingRight),
                        PercentLayoutHelper.computePadding(view.measuredHeight, bottomPadding, view.paddingBottom))
                }
            }
        }
    }
}
