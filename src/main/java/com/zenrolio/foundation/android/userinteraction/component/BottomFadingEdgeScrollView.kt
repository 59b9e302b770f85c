/*
 * A ScrollView that fades only its bottom edge and reports each scroll change to an optional
 * callback.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

internal class BottomFadingEdgeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Zero strength means the top edge never fades.
     */
    public override fun getTopFadingEdgeStrength(): Float = 0f

    var scrollChanged: (() -> Unit)? = null

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the base class has handled the change, once for each scroll step.
        scrollChanged?.invoke()
    }
}
