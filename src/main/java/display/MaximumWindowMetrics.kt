/*
 * Reads height and width from the window manager's maximum window metrics bounds, not from a
 * display snapshot, so the values are recomputed on each read; requires API 30.
 */
package display

import android.content.Context
import androidx.annotation.RequiresApi

@RequiresApi(30)
open class MaximumWindowMetrics(context: Context) : WindowMetrics(context) {
    final override val height: Int
        get() = windowManager.maximumWindowMetrics.bounds.height()

    final override val width: Int
        get() = windowManager.maximumWindowMetrics.bounds.width()
}
