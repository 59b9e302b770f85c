/*
 * Wraps MaterialButton so that clicks arriving within 110 ms of the previous one are dropped. The
 * public setter only stores the listener, and one internal listener installed at construction
 * decides whether to forward each click.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton

@Suppress("LeakingThis")
class RoundedButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(
    context,
    attrs,
    defStyleAttr
) {

    private var lastClickTime: Long = 0
    /**
     * Stores the listener instead of installing it, so the debouncing listener set in init stays
     * the only one on the view.
     */
    override fun setOnClickListener(newListener: OnClickListener?) {
        clickListener = newListener
    }

    private var clickListener: OnClickListener? = null

    init {
        // Forwards clicks to the listener set by the caller, ignoring rapid repeated clicks
        super.setOnClickListener { view ->
            if (System.currentTimeMillis() - lastClickTime > 110) {
                clickListener?.onClick(view)
            }
            // Updated even for dropped clicks, so a steady burst keeps being suppressed: with taps
            // at 0, 100 and 200 ms after a long pause, only the first fires, because each gap is
            // 100, not over 110.
            lastClickTime = System.currentTimeMillis()
        }
    }

    companion object {
        const val DEFAULT = 0
    }
}
