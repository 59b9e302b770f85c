/*
 * Changes how fast RecyclerView smooth scrolling moves: the time per pixel is speedFactor divided
 * by the screen's density in dpi.
 */
package animation3

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ScaledSmoothScroller(context: Context,private val speedFactor:Float) : LinearSmoothScroller(context) {
    
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return speedFactor / displayMetrics.densityDpi
    }
}
