/*
 * Slows smooth scrolling to 50 / densityDpi ms per pixel, e.g. 0.125 ms at 400 dpi.
 */
package app.common

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 50f / displayMetrics.densityDpi
}
