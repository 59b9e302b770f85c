/*
 * A text view that is visible only while the offering last passed to onPlanSelectedListener has a
 * trial.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering

public class TrialText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * A trial of 0 or less gives GONE, taking no space; 7 gives VISIBLE.
     */
    public val onPlanSelectedListener: (ProductOffering) -> Unit = { product ->
        val trial: Int = product.trial
        visibility = if (trial > 0) VISIBLE else GONE
    }
}
