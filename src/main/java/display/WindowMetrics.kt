/*
 * Looks up the WindowManager once and records the default display's real size in pixels when the
 * object is built. Because the metrics are fixed at construction, height and width keep those
 * values until subclasses override them.
 */
package display

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat

@Suppress("DEPRECATION")
open class WindowMetrics(val context: Context) {
    /**
     * Construction fails with IllegalStateException and this message if the context returns no
     * WindowManager.
     */
    val windowManager: WindowManager = checkNotNull(ContextCompat.getSystemService(context, WindowManager::class.java)) {
        "The service WindowManager could not be retrieved."
    }

    /**
     * getRealMetrics fills the object in place; the size includes system decorations.
     */
    val metrics: DisplayMetrics = run {
        DisplayMetrics().apply {
            windowManager.defaultDisplay.getRealMetrics(this)
        }
    }

    open val height: Int
        get() = metrics.heightPixels

    open val width: Int
        get() = metrics.widthPixels
}
