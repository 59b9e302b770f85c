package lifecycle

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import android.view.Window

/**
 * On the first draw of the window, posts [startupTimeLogger] to the front of the main queue, then
 * removes itself (a listener cannot be removed while the tree draws).
 */
class WindowDrawListener(private val startupTimeLogger: Runnable, private val window: Window) : ViewTreeObserver.OnDrawListener {
    private val handler = Handler(Looper.getMainLooper())
    private var drawn = false

    override fun onDraw() {
        if (drawn) return
        drawn = true
        handler.postAtFrontOfQueue(startupTimeLogger)
        handler.post {
            // A dead ViewTreeObserver throws on removal, so the removal is skipped then.
            if (window.decorView.viewTreeObserver.isAlive) {
                window.decorView.viewTreeObserver.removeOnDrawListener(this)
            }
        }
    }
}
